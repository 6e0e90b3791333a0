/*
 * Gathers the string resource ids of the settings, setup dialog, guide, purchase, share, support,
 * theme and update screens as constants.
 */
package com.hi.emojikeyboard;

/**
 * String resource ids. The guide bases are followed by consecutive ids, one a page.
 */
public final class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int fontOpenLabel = R.string.font_open;
    /** guide_header_0 to guide_header_4. */
    public static final int guideHeaderBase = R.string.guide_header_0;
    /** Info pages 1 to 3: guide_title_1 to guide_title_3, likewise desc and label. */
    public static final int guideTitleBase = R.string.guide_title_1;
    /**
     * Page 3's description, for example, is guideDescBase + 2, which lands on guide_desc_3; titles
     * and labels use the same offset.
     */
    public static final int guideDescBase = R.string.guide_desc_1;
    public static final int guideLabelBase = R.string.guide_label_1;
    /**
     * Setup dialog texts; the enable and default steps pair with ViewIds.imeEnableButton and
     * imeDefaultButton, and the default step opens the picker that Setting.onActivityResult
     * answers on request code 2.
     */
    public static final int imeDefaultLabel = R.string.ime_default_label;
    public static final int imeDialogDismiss = R.string.ime_dialog_dismiss;
    public static final int imeDialogTitle = R.string.ime_dialog_title;
    public static final int imeEnableLabel = R.string.ime_enable_label;
    public static final int imeSettingsToast = R.string.ime_settings_toast;
    public static final int installed_themes = R.string.installed_themes;
    public static final int more_themes = R.string.more_themes;
    /**
     * Toasts for a plugin whose checksum fails or whose version is deprecated; the version ranges
     * come from DisplayUtils.pluginVersions.
     */
    public static final int plugin_checksum_deprecated_version_toast = R.string.plugin_checksum_deprecated_version_toast;
    public static final int plugin_checksum_failure_toast = R.string.plugin_checksum_failure_toast;
    public static final int purchase = R.string.purchase;
    public static final int purchaseMessage = R.string.purchase_message;
    /**
     * IapActivity formats this with the edition name, so the text names Emoji Keyboard Lite.
     */
    public static final int purchase_introduction = R.string.purchase_introduction;
    public static final int resources_package_name = R.string.resources_package_name;
    public static final int shareSubject = R.string.share_subject;
    public static final int shareText = R.string.share_text;
    public static final int supportMessage1 = R.string.support_message_1;
    public static final int supportMessage2 = R.string.support_message_2;
    public static final int supportTitle = R.string.support_title;
    public static final int sym_keyboard_font_default = R.string.sym_keyboard_font_default;
    public static final int theme_status_message = R.string.theme_status_message;
    public static final int theme_title = R.string.theme_title;
    public static final int update_later = R.string.update_later;
    public static final int update_message = R.string.update_message;
    public static final int update_now = R.string.update_now;
}
