package com.hi.emojikeyboard;

/**
 * Layout resource ids used by the keyboard and the settings screens.
 */
public final class LayoutIds {
    /**
     * Ids come from com.hi.emojikeyboard.R, since this file imports no other R.
     */
    public static final int emojiPage = R.layout.emoji_page;
    public static final int emojiPanel = R.layout.emoji_panel;
    public static final int emojiStyleItem = R.layout.emoji_style_item;
    public static final int fontPage = R.layout.guide_font_page;
    /** Only the first page (position 0) has a content layout of its own. */
    public static final int guideContentLayout = R.layout.guide_content_0;
    public static final int guideInfoPage = R.layout.guide_info_page;
    public static final int guidePage = R.layout.guide_page;
    public static final int imeSetupDialog = R.layout.ime_setup_dialog;
    public static final int purchasePrompt = R.layout.purchase_prompt;
    public static final int purchase_dialog = R.layout.purchase_dialog;
    public static final int theme_activity = R.layout.theme_activity;
    public static final int theme_footer = R.layout.theme_footer;
    public static final int theme_header = R.layout.theme_header;
    public static final int theme_item = R.layout.theme_item;
}
