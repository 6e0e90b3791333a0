/*
 * Emoji grid sizes and two keyboard height values.
 */
package com.hi.emojikeyboard;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

/**
 * Integer resource ids.
 */
public final class IntegerRes {
    public static final int emojiColumns = R.integer.emoji_column_count;
    /**
     * Plus one tab row, this sets the panel height in onCreateInputView.
     */
    public static final int emojiRows = R.integer.emoji_row_count;
    public static final int keyboard_height_scale = R.integer.KEY_DEFAULT_Keyboardheight;
    public static final int keyboard_height_scale_base = R.integer.KEY_BASE_Keyboardheight;
}
