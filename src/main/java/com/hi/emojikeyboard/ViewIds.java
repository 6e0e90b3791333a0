/*
 * Maps the view ids of the emoji panel, purchase prompt, style list, setup dialog, guide pages,
 * font page and theme list to constants that code looks views up by.
 */
package com.hi.emojikeyboard;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

/**
 * View ids looked up in the inflated layouts.
 */
public final class ViewIds {
    public static final int keyboardView = R.id.keyboardView;
    public static final int closeButton = R.id.closeButton;
    /**
     * Like guideFooter and descView, this id names this package's R in full; every other id here
     * resolves through the imported lite package's R.
     */
    public static final int background = com.hi.emojikeyboard.R.id.background;
    public static final int pager = R.id.emoji_viewpager;
    public static final int pageIndicator = R.id.indicator;
    public static final int popupParent = R.id.emoji_viewpager_parent;
    public static final int recentLabel = R.id.recent_input;
    public static final int recentTips = R.id.recent_input_tips;
    public static final int purchaseButton = R.id.btn_purchase;
    /**
     * Text view of the purchase prompt in the panel; purchase_message further down is a different
     * view with a near-identical name.
     */
    public static final int purchaseMessage = R.id.iap_tip_txt;
    public static final int styleCheckedText = R.id.emoji_style_checked_text;
    public static final int styleImage = R.id.emoji_style_img2;
    public static final int styleText = R.id.emoji_style_text;
    public static final int imeEnableButton = R.id.button_step1;
    public static final int imeDefaultButton = R.id.button_step2;
    public static final int guideTitle = R.id.guide_title;
    /** guide_sub_title0 to guide_sub_title4, one a page. */
    public static final int guideIndicatorBase = R.id.guide_sub_title0;
    public static final int guideContent = R.id.guide_box_content;
    public static final int guideContentView = R.id.guide0_pic;
    public static final int guideFooter = com.hi.emojikeyboard.R.id.guide_footer;
    public static final int fontHintTop = R.id.font_title;
    public static final int fontHintBottom = R.id.font_subtitle;
    public static final int fontImage = R.id.font_img;
    public static final int fontButton = R.id.guide_last_jump2emoji_font;
    public static final int fontLink = R.id.btn_support;
    public static final int titleView = R.id.guide_box_title;
    public static final int descView = com.hi.emojikeyboard.R.id.guide_desc;
    public static final int iconView = R.id.guide_step_icon;
    public static final int labelView = R.id.guide_step_text;
    public static final int theme_list = R.id.theme_list;
    public static final int theme_name = R.id.theme_name;
    public static final int theme_preview = R.id.theme_preview;
    /**
     * From here through header_title the constant and the XML id carry different names, so search
     * layouts by the id name on the right.
     */
    public static final int theme_badge = R.id.theme_download;
    public static final int theme_checkbox = R.id.theme_apply;
    public static final int theme_new_flag = R.id.theme_go_icon;
    public static final int header_title = R.id.theme_speparator;
    public static final int purchase_message = R.id.iap_tip;
    public static final int purchase_emoji = R.id.iap_tip_emoji;
}
