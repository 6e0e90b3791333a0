/*
 * Gathers drawable ids for the key backgrounds, emoji style icons, guide, notifications, update
 * actions, support and theme badges as constants.
 */
package com.hi.emojikeyboard;

/**
 * Drawable resource ids. guidePageIcon is followed by one icon for each info page.
 */
public final class DrawableIds {
    public static final int btn_keyboard_key = R.drawable.btn_keyboard_key;
    public static final int key_zone = R.drawable.key_zone;
    public static final int keyboard_btn_suggestion = R.drawable.keyboard_btn_suggestion;
    /**
     * Style icons carry their styles' names, iphone, kk and fb, which match the names passed in
     * EmojiStyle, KkEmojiStyle and FbEmojiStyle.
     */
    public static final int emojiStyleIcon0 = R.drawable.emoji_style_iphone;
    public static final int emojiStyleIcon2 = R.drawable.emoji_style_kk;
    public static final int emojiStyleIcon3 = R.drawable.emoji_style_fb;
    /**
     * Despite its name, guideBackground points at the guide indicator icon, not at a background
     * image.
     */
    public static final int guideBackground = R.drawable.guide_indicator_icon;
    /** guide_icon_1 to guide_icon_3. */
    public static final int guidePageIcon = R.drawable.guide_icon_1;
    public static final int notification_icon = R.drawable.notification_icon;
    public static final int ic_later = R.drawable.ic_later;
    public static final int ic_update = R.drawable.ic_update;
    public static final int supportIcon = R.drawable.support_icon;
    public static final int theme_download = R.drawable.theme_download;
    public static final int theme_warning = R.drawable.theme_warning;
}
