package com.evtevio.emojikeyboard.whatsapp.lite;

/**
 * Integer ids for boolean resources, read with Resources.getBoolean. Each id packs package, type
 * and entry as 0xPPTTEEEE. For example, DEF_KEY_EFFECT_SOUND_ON is 2131427331, which is
 * 0x7F0B0003: package 0x7F, type 0x0B, entry 3. Every field here shares the 0x7F0B prefix.
 */
public final class R$bool {
    /**
     * These are static final int constants, so javac copies their values into every class that
     * reads them. If a value changes here, classes built against the old value keep the old id
     * until they are rebuilt.
     */
    public static final int DEF_KEY_EFFECT_SOUND_ON = 2131427331;
    public static final int DEF_KEY_EFFECT_VIBRA_ON = 2131427332;
    /**
     * Fields are ordered by name, not by id, so neighbouring lines need not hold neighbouring ids.
     * Here 2131427369 comes just before 2131427368.
     */
    public static final int KEY_DEAFAULT_LandFullScreen = 2131427369;
    public static final int KEY_DEAFAULT_PortraitFullScreen = 2131427368;
    public static final int KEY_DEFAULT_ArrowKey = 2131427362;
    public static final int KEY_DEFAULT_AssociateWithSymbol = 2131427340;
    public static final int KEY_DEFAULT_AutoCaps = 2131427336;
    public static final int KEY_DEFAULT_AutoCommit = 2131427365;
    public static final int KEY_DEFAULT_Autospace = 2131427338;
    public static final int KEY_DEFAULT_DoubleEngine = 2131427335;
    public static final int KEY_DEFAULT_FUZZYPINYIN_ENABLE = 2131427345;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_ANG = 2131427353;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_CH = 2131427347;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_ENG = 2131427354;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_H = 2131427350;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_IANG = 2131427356;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_ING = 2131427355;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_K = 2131427352;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_N = 2131427349;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_R = 2131427351;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_SH = 2131427348;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_UANG = 2131427357;
    public static final int KEY_DEFAULT_FUZZYPINYIN_OPTIONS_ZH = 2131427346;
    public static final int KEY_DEFAULT_ImportContacts = 2131427341;
    public static final int KEY_DEFAULT_ImportSms = 2131427342;
    public static final int KEY_DEFAULT_KeyCorrection = 2131427339;
    public static final int KEY_DEFAULT_KeySound = 2131427333;
    public static final int KEY_DEFAULT_KeyVibration = 2131427334;
    public static final int KEY_DEFAULT_Martian = 2131427344;
    public static final int KEY_DEFAULT_NotifyIcon = 2131427361;
    public static final int KEY_DEFAULT_PreviewKey = 2131427363;
    public static final int KEY_DEFAULT_RTL = 2131427358;
    public static final int KEY_DEFAULT_RememberDic = 2131427364;
    public static final int KEY_DEFAULT_RingInput = 2131427366;
    public static final int KEY_DEFAULT_SHOWCOMPELETTRACK = 2131427371;
    public static final int KEY_DEFAULT_SWIPINPUT = 2131427370;
    public static final int KEY_DEFAULT_ShowSuggest = 2131427337;
    public static final int KEY_DEFAULT_ShowTutorial = 2131427360;
    public static final int KEY_DEFAULT_SpaceSelectAssociation = 2131427359;
    public static final int KEY_DEFAULT_StartFantasyText = 2131427367;
    public static final int KEY_DEFAULT_WordFrequency = 2131427343;
    /**
     * Each name must match its resource entry exactly, since lookups go by that identifier.
     * KEY_SHOW_THIS_VERSION_TUTORIAL and KEY_SHOW_TUTORIAL are separate entries, 2131427373 and
     * 2131427372.
     */
    public static final int KEY_SHOW_THIS_VERSION_TUTORIAL = 2131427373;
    public static final int KEY_SHOW_TUTORIAL = 2131427372;
    public static final int allow_over_metered = 2131427387;
    public static final int allow_over_roaming = 2131427388;
    public static final int compatible_key_has_gap = 2131427328;
    public static final int config_auto_correction_spacebar_led_enabled = 2131427394;
    public static final int config_block_potentially_offensive = 2131427386;
    public static final int config_default_key_preview_popup = 2131427380;
    public static final int config_default_next_word_prediction = 2131427381;
    public static final int config_default_phrase_gesture_enabled = 2131427376;
    public static final int config_default_sound_enabled = 2131427382;
    public static final int config_default_vibration_enabled = 2131427383;
    public static final int config_enable_bigram_suggestions_option = 2131427393;
    public static final int config_enable_show_option_of_key_preview_popup = 2131427378;
    public static final int config_enable_show_voice_key_option = 2131427377;
    public static final int config_enable_usability_study_mode_option = 2131427379;
    public static final int config_gesture_input_enabled_by_build_config = 2131427396;
    public static final int config_setup_wizard_available = 2131427397;
    public static final int config_show_more_keys_keyboard_at_touched_point = 2131427385;
    public static final int config_sliding_key_input_enabled = 2131427384;
    public static final int config_use_fullscreen_mode = 2131427329;
    public static final int current_language_has_spaces = 2131427395;
    public static final int def_enable_action_key_bg = 2131427330;
    public static final int dict_downloads_visible_in_download_UI = 2131427389;
    public static final int display_notification_for_auto_update = 2131427391;
    public static final int display_notification_for_user_requested_update = 2131427392;
    public static final int drawkeybg_while_preview = 2131427400;
    public static final int im_is_default = 2131427375;
    public static final int ios7_drawkeybg_while_preview = 2131427404;
    public static final int ios7_key_has_gap = 2131427403;
    public static final int ios7_key_preview_clipping_enabled = 2131427402;
    public static final int ios7_keypreview_align_bottom = 2131427405;
    public static final int key_has_gap = 2131427399;
    public static final int key_preview_clipping_enabled = 2131427398;
    public static final int keypreview_align_bottom = 2131427401;
    public static final int metadata_downloads_visible_in_download_UI = 2131427390;
    public static final int show_ad = 2131427374;

    /**
     * Every member is static, so nothing here depends on creating an instance.
     */
    public R$bool() {
    }
}
