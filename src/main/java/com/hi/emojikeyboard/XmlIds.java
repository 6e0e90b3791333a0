/*
 * Two keyboard XML ids; PageIconLoader builds pages and popups from emojiTemplate.
 */
package com.hi.emojikeyboard;

/**
 * XML resource ids.
 */
public final class XmlIds {
    public static final int emojiKeyboard = R.xml.emoji_keyboard;
    public static final int emojiTemplate = R.xml.emoji_template;
}
