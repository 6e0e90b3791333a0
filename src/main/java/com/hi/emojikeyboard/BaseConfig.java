package com.hi.emojikeyboard;

/**
 * The range of emoji drawable ids; zero when the emoji are drawn from the font.
 */
public final class BaseConfig {
    /**
     * Both start at zero, so the emoji come from the font until a range is set.
     */
    public static int emojiDrawableStart = 0;
    public static int emojiDrawableEnd = 0;
}
