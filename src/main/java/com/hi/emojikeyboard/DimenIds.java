/*
 * Sizes for keys, emoji page padding and the app strip; onCreateInputView adds both paddings to
 * the panel height.
 */
package com.hi.emojikeyboard;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
    /**
     * Only this id names the lite package's R in full; the rest resolve through this package's R.
     */
    public static final int keyHeight = com.evtevio.emojikeyboard.whatsapp.lite.R.dimen.key_height;
    public static final int emojiPagePaddingTop = R.dimen.emoji_page_padding_top;
    public static final int emojiPagePaddingBottom = R.dimen.emoji_page_padding_bottom;
    public static final int keyboard_app_item_height = R.dimen.keyboard_app_item_height;
    public static final int keyboard_app_strip_height = R.dimen.keyboard_app_strip_height;
    public static final int keyboard_app_item_spacing = R.dimen.keyboard_app_item_spacing;
}
