package com.evtevio.emojikeyboard.whatsapp.lite;

/** Automatically-generated resource mapping class. */
public final class R {

    public static final class anim {
        /**
         * Each id packs package 0x7f, type 0x05 for animations and a 16-bit entry index, so 0x7f050000
         * is entry 0 of this type. The values are assigned at build time, so edit the resource files
         * rather than these numbers.
         */
        public static final int alt_code_key_while_typing_fadein = 0x7f050000;
        public static final int alt_code_key_while_typing_fadeout = 0x7f050001;
        public static final int language_on_spacebar_fadeout = 0x7f050002;
        public static final int more_keys_keyboard_fadein = 0x7f050003;
        public static final int more_keys_keyboard_fadeout = 0x7f050004;
        public static final int umeng_fb_slide_in_from_left = 0x7f050005;
        public static final int umeng_fb_slide_in_from_right = 0x7f050006;
        public static final int umeng_fb_slide_out_from_left = 0x7f050007;
        public static final int umeng_fb_slide_out_from_right = 0x7f050008;
    }

    public static final class array {
        /**
         * Ids here use type byte 0x10, so 0x7f100017 splits into package 0x7f, type 0x10 and entry
         * 0x0017, which is index 23. Entry order is not alphabetical: emoji_def6_1 holds index 0 while
         * this name sorts first. Code should refer to the constants by name and never compare or store
         * the raw values, because a rebuild can renumber them.
         */
        public static final int KEY_DEFAULT_StrokeRange = 0x7f100017;
        public static final int auto_correction_threshold_mode_indexes = 0x7f10001f;
        public static final int auto_correction_threshold_modes = 0x7f100020;
        public static final int auto_correction_threshold_values = 0x7f10001c;
        public static final int emoji_code_entries = 0x7f100018;
        public static final int emoji_code_entry_values = 0x7f100015;
        /**
         * The numbered emoji_def* groups take consecutive indexes from 0x00 to 0x13, five per group
         * except the first, which has five too and starts at 0.
         */
        public static final int emoji_def6_1 = 0x7f100000;
        public static final int emoji_def6_2 = 0x7f100001;
        public static final int emoji_def6_3 = 0x7f100002;
        public static final int emoji_def6_4 = 0x7f100003;
        public static final int emoji_def6_5 = 0x7f100004;
        public static final int emoji_defandroid_1 = 0x7f100005;
        public static final int emoji_defandroid_2 = 0x7f100006;
        public static final int emoji_defandroid_3 = 0x7f100007;
        public static final int emoji_defandroid_4 = 0x7f100008;
        public static final int emoji_defandroid_5 = 0x7f100009;
        public static final int emoji_deffb_1 = 0x7f10000a;
        public static final int emoji_deffb_2 = 0x7f10000b;
        public static final int emoji_deffb_3 = 0x7f10000c;
        public static final int emoji_deffb_4 = 0x7f10000d;
        public static final int emoji_deffb_5 = 0x7f10000e;
        public static final int emoji_defkk_1 = 0x7f10000f;
        public static final int emoji_defkk_2 = 0x7f100010;
        public static final int emoji_defkk_3 = 0x7f100011;
        public static final int emoji_defkk_4 = 0x7f100012;
        public static final int emoji_defkk_5 = 0x7f100013;
        public static final int emoji_emoticons = 0x7f100030;
        public static final int emoji_faces = 0x7f10002d;
        public static final int emoji_icon_map = 0x7f100014;
        public static final int emoji_nature = 0x7f10002b;
        public static final int emoji_objects = 0x7f10002e;
        public static final int emoji_places = 0x7f10002f;
        /**
         * These category arrays sit at 0x2a through 0x30, but their ids are not in the same order as
         * their names.
         */
        public static final int emoji_recents = 0x7f10002a;
        public static final int emoji_style_entries = 0x7f100019;
        public static final int emoji_style_entry_values = 0x7f100016;
        public static final int emoji_symbols = 0x7f10002c;
        public static final int keyboard_heights = 0x7f100031;
        public static final int keyboard_layout_modes = 0x7f100024;
        public static final int keyboard_layout_modes_values = 0x7f100025;
        public static final int keypress_vibration_durations = 0x7f100032;
        public static final int keypress_volumes = 0x7f100033;
        public static final int locale_and_extra_value_to_keyboard_layout_set_map = 0x7f100029;
        public static final int phantom_sudden_move_event_device_list = 0x7f100034;
        public static final int predefined_layout_display_names = 0x7f100028;
        public static final int predefined_layouts = 0x7f100027;
        public static final int predefined_subtypes = 0x7f100035;
        public static final int prefs_suggestion_visibilities = 0x7f10001e;
        public static final int prefs_suggestion_visibility_values = 0x7f10001d;
        public static final int subtype_locale_exception_keys = 0x7f100026;
        public static final int theme_prefix = 0x7f10001b;
        public static final int theme_search_list = 0x7f10001a;
        /**
         * These three arrays take adjacent indexes 0x36 to 0x38, yet nothing here makes index
         * arithmetic between them valid. Look each one up by its own constant.
         */
        public static final int touch_position_correction_data_default = 0x7f100036;
        public static final int touch_position_correction_data_gb = 0x7f100037;
        public static final int touch_position_correction_data_ics = 0x7f100038;
        public static final int voice_input_modes = 0x7f100022;
        public static final int voice_input_modes_summary = 0x7f100023;
        public static final int voice_input_modes_values = 0x7f100021;
    }

    /**
     * Integer ids for boolean resources, read with Resources.getBoolean. Each id packs package, type
     * and entry as 0xPPTTEEEE. For example, DEF_KEY_EFFECT_SOUND_ON is 2131427331, which is
     * 0x7F0B0003: package 0x7F, type 0x0B, entry 3. Every field here shares the 0x7F0B prefix.
     */
    public static final class bool {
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
        public bool() {
        }
    }

    /**
     * Integer ids for color resources, resolved with Resources.getColor. The type byte is 0x08:
     * candidate_background is 2131230720 = 0x7F080000, entry 0, and setup_step_action_color is
     * 2131230832 = 0x7F080070, entry 112. That range covers the 113 fields. Because the values are
     * inlined constants, callers must be rebuilt whenever an id here changes.
     */
    public static final class color {
        /**
         * The value is a resource id, not an ARGB color. Java accepts it wherever an int color is
         * expected, so passing bp_candidate_normal straight to setTextColor or a Paint would draw with
         * 2131230767 as the color instead of the resource's value.
         */
        public static final int bp_candidate_normal = 2131230767;
        public static final int bp_candidate_other = 2131230769;
        public static final int bp_candidate_recommended = 2131230768;
        public static final int bp_candidate_sec_highlight = 2131230770;
        public static final int bp_function_keyTextColor = 2131230772;
        public static final int bp_keyTextColor = 2131230771;
        public static final int bp_key_hint_letter_color = 2131230774;
        public static final int bp_key_preview_text_color = 2131230773;
        public static final int bp_key_text_color = 2131230827;
        /**
         * This is entry 0, the lowest id in the class. Every other color id is candidate_background
         * plus its entry number. For example, white is 2131230720 + 38 = 2131230758.
         */
        public static final int candidate_background = 2131230720;
        public static final int candidate_highlight_text_shadow_color = 2131230726;
        public static final int candidate_normal = 2131230819;
        public static final int candidate_other = 2131230721;
        public static final int candidate_preview_highlight = 2131230724;
        public static final int candidate_preview_normal = 2131230723;
        public static final int candidate_recommended = 2131230820;
        public static final int candidate_sec_highlight = 2131230722;
        public static final int candidate_text_shadow_color = 2131230725;
        public static final int cangjie_abc = 2131230735;
        public static final int circ_effect_def_font_color = 2131230736;
        public static final int circ_effect_def_font_shadowcolor = 2131230738;
        public static final int circ_effect_highlight_font_color = 2131230737;
        public static final int circ_effect_highlight_font_shadowcolor = 2131230739;
        public static final int composing_block_match = 2131230733;
        public static final int composing_block_unmatch = 2131230734;
        public static final int default_shadow_color = 2131230751;
        public static final int define_sym_foc = 2131230745;
        public static final int define_sym_nor = 2131230744;
        public static final int dialog_text_color = 2131230766;
        public static final int emoji_category_page_id_view_background = 2131230810;
        public static final int emoji_category_page_id_view_foreground = 2131230811;
        public static final int emoji_key_background_color = 2131230812;
        public static final int emoji_key_pressed_background_color = 2131230813;
        /**
         * The _gb and _ics variants are distinct entries with their own ids: 2131230828 and 2131230829
         * here. Nothing in this class links a pair, so the caller alone decides which one is read.
         */
        public static final int emoji_tab_label_color_gb = 2131230828;
        public static final int emoji_tab_label_color_ics = 2131230829;
        public static final int focused = 2131230762;
        public static final int function_keyTextColor = 2131230729;
        public static final int gesture_floating_preview_color_gb = 2131230787;
        public static final int gesture_floating_preview_color_ics = 2131230800;
        public static final int gesture_trail_color = 2131230818;
        public static final int gostore_titlestrip_color = 2131230752;
        public static final int highlight_color_gb = 2131230775;
        public static final int highlight_color_holo = 2131230801;
        public static final int highlight_color_ics = 2131230788;
        public static final int highlight_translucent_color_gb = 2131230777;
        public static final int highlight_translucent_color_holo = 2131230804;
        public static final int highlight_translucent_color_ics = 2131230791;
        public static final int ios7_candidate_normal = 2131230825;
        public static final int ios7_candidate_recommended = 2131230826;
        public static final int ios7_gesture_trail_color = 2131230824;
        public static final int ios7_keyTextColor = 2131230753;
        public static final int ios7_key_hint_label_color = 2131230823;
        public static final int ios7_key_hint_letter_color = 2131230822;
        public static final int ios7_key_preview_text_color = 2131230755;
        public static final int ios7_key_text_color = 2131230821;
        public static final int ios7_recent_input_tips_color = 2131230754;
        public static final int keyTextColor = 2131230727;
        public static final int key_hint_label_color = 2131230817;
        public static final int key_hint_label_color_gb = 2131230782;
        public static final int key_hint_label_color_ics = 2131230795;
        public static final int key_hint_letter_color = 2131230816;
        public static final int key_hint_letter_color_gb = 2131230781;
        public static final int key_hint_letter_color_ics = 2131230794;
        public static final int key_preview_text_color = 2131230731;
        public static final int key_preview_text_shadow_color = 2131230732;
        public static final int key_shifted_letter_hint_activated_color_gb = 2131230784;
        public static final int key_shifted_letter_hint_activated_color_ics = 2131230797;
        public static final int key_shifted_letter_hint_inactivated_color_gb = 2131230783;
        public static final int key_shifted_letter_hint_inactivated_color_ics = 2131230796;
        public static final int key_text_color = 2131230830;
        public static final int key_text_color_functional_ics = 2131230815;
        public static final int key_text_color_gb = 2131230778;
        public static final int key_text_color_normal_ics = 2131230814;
        public static final int key_text_inactivated_color_gb = 2131230780;
        public static final int key_text_inactivated_color_ics = 2131230793;
        public static final int key_text_shadow_color_gb = 2131230779;
        public static final int key_text_shadow_color_ics = 2131230792;
        public static final int normalColor = 2131230756;
        public static final int notification_background = 2131230748;
        public static final int popupcomposing_match = 2131230746;
        public static final int popupcomposing_unmatch = 2131230747;
        public static final int pressed = 2131230760;
        public static final int recent_input_tips_color = 2131230728;
        public static final int sector_text_highlight_color = 2131230741;
        public static final int sector_text_highlight_shadowcolor = 2131230743;
        public static final int sector_text_normal_color = 2131230740;
        public static final int sector_text_normal_shadowcolor = 2131230742;
        public static final int selected = 2131230761;
        public static final int setup_background = 2131230805;
        public static final int setup_step_action_background = 2131230831;
        public static final int setup_step_action_color = 2131230832;
        public static final int setup_step_background = 2131230808;
        public static final int setup_text_action = 2131230807;
        public static final int setup_text_dark = 2131230806;
        public static final int setup_welcome_video_margin_color = 2131230809;
        public static final int spacebar_text_color_gb = 2131230785;
        public static final int spacebar_text_color_ics = 2131230798;
        public static final int spacebar_text_shadow_color_gb = 2131230786;
        public static final int spacebar_text_shadow_color_ics = 2131230799;
        public static final int suggested_word_color_holo = 2131230803;
        public static final int suggested_word_color_ics = 2131230790;
        public static final int text_shadow_color = 2131230730;
        public static final int title_color = 2131230765;
        public static final int topmenu_centerbtn_shadowtext = 2131230750;
        public static final int topmenu_centerbtn_text = 2131230749;
        public static final int typed_word_color_gb = 2131230776;
        public static final int typed_word_color_holo = 2131230802;
        public static final int typed_word_color_ics = 2131230789;
        public static final int umeng_fb_color_btn_normal = 2131230764;
        public static final int umeng_fb_color_btn_pressed = 2131230763;
        public static final int unfocused = 2131230759;
        public static final int usingColor = 2131230757;
        /**
         * white is only an identifier. The color it resolves to is whatever the resource table holds
         * for entry 0x26, so the name does not guarantee the value.
         */
        public static final int white = 2131230758;

        public color() {
        }
    }

    /**
     * Integer ids for dimension resources. The type byte is 0x0A: compatible_key_preview_offset is
     * 2131361792 = 0x7F0A0000, entry 0, and ios7_key_horizontal_padding is 2131361918 = 0x7F0A007E,
     * entry 126. That range covers the 127 fields. These are static final constants that are copied
     * into readers at build time, so a changed id needs those readers rebuilt.
     */
    public static final class dimen {
        /**
         * The int is an id, not a size. Resources.getDimension returns a float in pixels scaled for
         * the display. getDimensionPixelSize rounds it to an int and keeps a nonzero size at least 1,
         * while getDimensionPixelOffset truncates. Used directly as a pixel count, this value would be
         * about two billion.
         */
        public static final int accessibility_edge_slop = 2131361893;
        public static final int bottom_edit_key_height = 2131361804;
        public static final int bp_candidate_font_height = 2131361852;
        public static final int bp_candidate_strip_height = 2131361854;
        public static final int bp_candidate_vertical_padding = 2131361853;
        public static final int bp_key_height = 2131361851;
        public static final int bubble_pointer_offset = 2131361811;
        public static final int candiate_arrow_width = 2131361813;
        public static final int candiate_return_width = 2131361816;
        public static final int candidate_font_height = 2131361797;
        public static final int candidate_font_size = 2131361809;
        public static final int candidate_scroll_pixels = 2131361814;
        public static final int candidate_table_font_size = 2131361815;
        public static final int candidate_vertical_padding = 2131361810;
        public static final int circ_effect_text_offset = 2131361840;
        public static final int circeffectview_highlight_text_size = 2131361842;
        public static final int circeffectview_text_size = 2131361841;
        public static final int compatible_key_horizontal_padding = 2131361794;
        public static final int compatible_key_preview_offset = 2131361792;
        public static final int compatible_key_vertical_padding = 2131361793;
        /**
         * config_key_hysteresis_distance and its _for_sliding_modifier variant are separate ids,
         * 2131361855 and 2131361856. Code reading one does not see changes made to the other.
         */
        public static final int config_key_hysteresis_distance = 2131361855;
        public static final int config_key_hysteresis_distance_for_sliding_modifier = 2131361856;
        public static final int config_sliding_key_input_preview_width = 2131361858;
        public static final int config_touch_noise_threshold_distance = 2131361857;
        public static final int emoji_bottomkeyboard_paddingTop = 2131361802;
        public static final int emoji_category_page_id_height = 2131361892;
        public static final int emoji_indicator_height = 2131361848;
        public static final int facekeyboard_button_height = 2131361845;
        public static final int fiveline_key_height = 2131361803;
        public static final int fontsize = 2131361847;
        public static final int gesture_floating_preview_horizontal_padding = 2131361889;
        public static final int gesture_floating_preview_round_radius = 2131361891;
        public static final int gesture_floating_preview_text_offset = 2131361888;
        public static final int gesture_floating_preview_text_size = 2131361887;
        public static final int gesture_floating_preview_vertical_padding = 2131361890;
        public static final int gesture_trail_end_width = 2131361886;
        public static final int gesture_trail_max_interpolation_distance_threshold = 2131361884;
        public static final int gesture_trail_min_sampling_distance = 2131361883;
        public static final int gesture_trail_start_width = 2131361885;
        public static final int gesture_trail_width = 2131361895;
        public static final int go_candidate_strip_height = 2131361812;
        public static final int guide_subtitle_size = 2131361801;
        public static final int handwrite_right_key_height = 2131361806;
        public static final int handwrite_right_key_newheight = 2131361807;
        public static final int inputview_key_text_size = 2131361795;
        public static final int inputview_label_text_size = 2131361821;
        public static final int inputview_manykey_text_size = 2131361820;
        public static final int ios7_key_horizontal_padding = 2131361918;
        public static final int ios7_key_preview_height = 2131361850;
        public static final int ios7_key_preview_offset = 2131361849;
        public static final int ios7_key_vertical_padding = 2131361917;
        public static final int itu_3line_strdraw_text_size1 = 2131361828;
        public static final int itu_3line_strdraw_text_size2 = 2131361829;
        public static final int itu_3line_strdraw_text_size3 = 2131361830;
        public static final int itu_strdraw_text_size1 = 2131361824;
        public static final int itu_strdraw_text_size2 = 2131361825;
        public static final int jiandanbihua_key_height = 2131361805;
        public static final int key_height = 2131361796;
        public static final int key_hint_letter_padding = 2131361867;
        public static final int key_horizontal_padding = 2131361916;
        public static final int key_label_horizontal_padding = 2131361866;
        public static final int key_popup_hint_letter_padding = 2131361868;
        public static final int key_preview_height = 2131361800;
        public static final int key_preview_offset = 2131361799;
        public static final int key_preview_offset_gb = 2131361865;
        public static final int key_preview_offset_ics = 2131361870;
        public static final int key_uppercase_letter_padding = 2131361869;
        public static final int key_vertical_padding = 2131361915;
        /**
         * keyboardHeight is looked up by this exact name, like every field here. Renaming the field
         * without renaming the resource entry leaves the two unmatched.
         */
        public static final int keyboardHeight = 2131361859;
        public static final int keyboard_layout_marginTop = 2131361818;
        public static final int keyboard_vertical_correction = 2131361864;
        public static final int language_on_spacebar_horizontal_margin = 2131361894;
        public static final int leftmenu_key_height_delta = 2131361808;
        public static final int leftmenu_key_max_text_size = 2131361822;
        public static final int leftmenu_key_min_text_size = 2131361823;
        public static final int more_keys_keyboard_key_horizontal_padding = 2131361861;
        public static final int more_keys_keyboard_slide_allowance = 2131361862;
        public static final int more_keys_keyboard_vertical_correction_gb = 2131361863;
        public static final int more_keys_keyboard_vertical_correction_ics = 2131361871;
        public static final int more_suggestions_bottom_gap = 2131361875;
        public static final int more_suggestions_hint_text_size = 2131361882;
        public static final int more_suggestions_key_horizontal_padding = 2131361873;
        public static final int more_suggestions_modal_tolerance = 2131361876;
        public static final int more_suggestions_row_height = 2131361874;
        public static final int more_suggestions_slide_allowance = 2131361877;
        public static final int popup_key_height = 2131361860;
        public static final int qwerty5line_strdraw_tmplate_text_size = 2131361827;
        public static final int qwerty_strdraw_tmplate_text_size = 2131361826;
        public static final int sector_effect_distance_2ori = 2131361831;
        public static final int sector_highlight_text_max_width = 2131361839;
        public static final int sector_highlight_text_size = 2131361837;
        public static final int sector_highlight_text_x_offset = 2131361835;
        public static final int sector_highlight_x_offset = 2131361833;
        public static final int sector_rightEdge_distance_2ori = 2131361832;
        public static final int sector_text_max_width = 2131361838;
        public static final int sector_text_size = 2131361836;
        public static final int sector_text_x_offset = 2131361834;
        public static final int setup_horizontal_padding = 2131361905;
        public static final int setup_step_action_height = 2131361906;
        public static final int setup_step_action_text_size = 2131361903;
        public static final int setup_step_bullet_text_size = 2131361898;
        public static final int setup_step_horizontal_line_height = 2131361910;
        public static final int setup_step_horizontal_padding = 2131361907;
        /**
         * setup_step_horizontal_padding_half has its own id, 2131361908, next to
         * setup_step_horizontal_padding at 2131361907. Nothing here derives one value from the other,
         * so editing one size leaves the other unchanged.
         */
        public static final int setup_step_horizontal_padding_half = 2131361908;
        public static final int setup_step_indicator_height = 2131361900;
        public static final int setup_step_instruction_text_size = 2131361902;
        public static final int setup_step_title_text_size = 2131361901;
        public static final int setup_step_triangle_indicator_height = 2131361899;
        public static final int setup_step_vertical_padding = 2131361909;
        public static final int setup_title_end_margin = 2131361911;
        public static final int setup_title_text_size = 2131361896;
        public static final int setup_vertical_padding = 2131361904;
        public static final int setup_welcome_description_text_size = 2131361897;
        public static final int setup_welcome_description_top_margin = 2131361912;
        public static final int setup_welcome_video_bottom_padding = 2131361914;
        public static final int setup_welcome_video_top_padding = 2131361913;
        public static final int smileys_key_height = 2131361798;
        public static final int spacebar_vertical_correction = 2131361817;
        public static final int suggestion_min_width = 2131361879;
        public static final int suggestion_padding = 2131361880;
        public static final int suggestion_text_size = 2131361881;
        public static final int suggestions_strip_height = 2131361872;
        public static final int suggestions_strip_padding = 2131361878;
        public static final int topmen_btn_text_size = 2131361819;
        public static final int voiceinput_button_height = 2131361844;
        public static final int voiceinput_main_image_height = 2131361843;
        /**
         * The last field by name is not the last by id. zoom_in_y_offset is entry 0x36, while the
         * highest entry, 0x7E, sits earlier in the list.
         */
        public static final int zoom_in_y_offset = 2131361846;

        /**
         * All members are static constants. This constructor does nothing and no code path depends on
         * an instance.
         */
        public dimen() {
        }
    }

    public static final class fraction {
        public static final int center_suggestion_percentile = 2131296317;
        public static final int compatible_key_font_size_scale = 2131296256;
        public static final int config_gesture_detect_fast_move_speed_threshold = 2131296286;
        public static final int config_gesture_dynamic_distance_threshold_from = 2131296287;
        public static final int config_gesture_dynamic_distance_threshold_to = 2131296288;
        public static final int config_gesture_recognition_speed_threshold = 2131296290;
        public static final int config_gesture_sampling_minimum_distance = 2131296289;
        public static final int emojiKeyWidth = 2131296259;
        public static final int emojiPaddingLeft = 2131296260;
        public static final int emoji_bottom_key_horizontalGap = 2131296258;
        public static final int emoji_bottom_key_width = 2131296257;
        public static final int emoji_keyboard_key_letter_size = 2131296320;
        public static final int emoji_keyboard_key_width = 2131296318;
        public static final int emoji_keyboard_row_height = 2131296319;
        public static final int inputview_lable_text_ratio = 2131296261;
        public static final int ios7_key_font_size_scale = 2131296322;
        public static final int itu_3line_strdraw_text_pos_x1 = 2131296279;
        public static final int itu_3line_strdraw_text_pos_x2 = 2131296281;
        public static final int itu_3line_strdraw_text_pos_x3 = 2131296283;
        public static final int itu_3line_strdraw_text_pos_y1 = 2131296280;
        public static final int itu_3line_strdraw_text_pos_y2 = 2131296282;
        public static final int itu_3line_strdraw_text_pos_y3 = 2131296284;
        public static final int itu_emoji_bottomleft_key_width = 2131296269;
        public static final int itu_emoji_type_key_width = 2131296270;
        public static final int itu_left_key_width = 2131296262;
        public static final int itu_left_key_width_delta = 2131296263;
        public static final int itu_main_key_width = 2131296264;
        public static final int itu_right_key_width = 2131296265;
        public static final int itu_strdraw_text_pos_x1 = 2131296271;
        public static final int itu_strdraw_text_pos_x2 = 2131296273;
        public static final int itu_strdraw_text_pos_y1 = 2131296272;
        public static final int itu_strdraw_text_pos_y2 = 2131296274;
        public static final int itu_symbols_right_key_gap = 2131296266;
        public static final int itu_symbols_right_pagingdown_key_gap = 2131296267;
        public static final int itu_temphandwrite_right_pagingdown_key_gap = 2131296268;
        public static final int key_bottom_gap_5row = 2131296312;
        public static final int key_bottom_gap_gb = 2131296297;
        public static final int key_bottom_gap_ics = 2131296301;
        public static final int key_font_size_scale = 2131296321;
        public static final int key_hint_label_ratio = 2131296308;
        public static final int key_hint_letter_ratio = 2131296307;
        public static final int key_horizontal_gap_gb = 2131296298;
        public static final int key_horizontal_gap_ics = 2131296302;
        public static final int key_label_ratio = 2131296305;
        public static final int key_large_label_ratio = 2131296306;
        public static final int key_large_letter_ratio = 2131296304;
        public static final int key_letter_ratio = 2131296303;
        public static final int key_letter_ratio_5row = 2131296313;
        public static final int key_preview_text_ratio = 2131296310;
        public static final int key_uppercase_letter_ratio = 2131296309;
        public static final int key_uppercase_letter_ratio_5row = 2131296314;
        public static final int keyboard_bottom_padding_gb = 2131296296;
        public static final int keyboard_bottom_padding_ics = 2131296300;
        public static final int keyboard_left_padding = 2131296293;
        public static final int keyboard_right_padding = 2131296294;
        public static final int keyboard_top_padding_gb = 2131296295;
        public static final int keyboard_top_padding_ics = 2131296299;
        public static final int maxKeyboardHeight = 2131296291;
        public static final int minKeyboardHeight = 2131296292;
        public static final int min_more_suggestions_width = 2131296315;
        public static final int more_suggestions_info_ratio = 2131296316;
        public static final int qwerty5line_strdraw_tmplate_text_pos_x = 2131296277;
        public static final int qwerty5line_strdraw_tmplate_text_pos_y = 2131296278;
        public static final int qwerty_strdraw_tmplate_text_pos_x = 2131296275;
        public static final int qwerty_strdraw_tmplate_text_pos_y = 2131296276;
        public static final int spacebar_text_ratio = 2131296311;
        public static final int text_Shadow_Radius = 2131296285;
    }

    public static final class id {
        public static final int about_bottom = 2131689558;
        public static final int action = 2131689496;
        public static final int actionCustomLabel = 2131689557;
        public static final int actionDone = 2131689555;
        public static final int actionGo = 2131689551;
        public static final int actionNext = 2131689554;
        public static final int actionNone = 2131689550;
        public static final int actionPrevious = 2131689556;
        public static final int actionSearch = 2131689552;
        public static final int actionSend = 2131689553;
        public static final int actionUnspecified = 2131689549;
        public static final int adjustPan = 2131689480;
        public static final int adjustResize = 2131689479;
        public static final int adjustUnspecified = 2131689478;
        public static final int alignLeft = 2131689503;
        public static final int alignLeftOfCenter = 2131689505;
        public static final int alignRight = 2131689504;
        public static final int allow_button = 2131689565;
        public static final int alphabet = 2131689528;
        public static final int alphabetAutomaticShifted = 2131689530;
        public static final int alphabetManualShifted = 2131689529;
        public static final int alphabetShiftLockShifted = 2131689532;
        public static final int alphabetShiftLocked = 2131689531;
        public static final int altCodeWhileTyping = 2131689501;
        public static final int autoCorrectBold = 2131689490;
        public static final int autoCorrectUnderline = 2131689491;
        public static final int autoXScale = 2131689518;
        public static final int bold = 2131689525;
        public static final int boldItalic = 2131689527;
        public static final int bottom = 2131689482;
        public static final int btn_purchase = 2131689638;
        public static final int btn_support = 2131689639;
        public static final int button_step1 = 2131689584;
        public static final int button_step2 = 2131689585;
        public static final int buttons = 2131689563;
        public static final int closeButton = 2131689630;
        public static final int deny_button = 2131689564;
        public static final int dict_cancel_button = 16842754;
        public static final int dict_delete_button = 16842755;
        public static final int dict_install_button = 16842753;
        public static final int dictionary_line_progress_bar = 2131689561;
        public static final int disableAdditionalMoreKeys = 2131689523;
        public static final int disableKeyHintLabel = 2131689522;
        public static final int download_over_metered_prompt = 2131689562;
        public static final int email = 2131689547;
        public static final int emojiCategory1 = 2131689539;
        public static final int emojiCategory2 = 2131689540;
        public static final int emojiCategory3 = 2131689541;
        public static final int emojiCategory4 = 2131689542;
        public static final int emojiCategory5 = 2131689543;
        public static final int emojiCategory6 = 2131689544;
        public static final int emojiRecents = 2131689538;
        public static final int emoji_action_bar = 2131689575;
        public static final int emoji_category_page_id_view = 2131689574;
        public static final int emoji_category_tabhost = 2131689570;
        public static final int emoji_keyboard = 2131689568;
        public static final int emoji_keyboard_alphabet = 2131689576;
        public static final int emoji_keyboard_alphabet2 = 2131689578;
        public static final int emoji_keyboard_delete = 2131689572;
        public static final int emoji_keyboard_dummy = 2131689571;
        public static final int emoji_keyboard_layout = 2131689616;
        public static final int emoji_keyboard_page = 2131689567;
        public static final int emoji_keyboard_pager = 2131689573;
        public static final int emoji_keyboard_scroller = 2131689566;
        public static final int emoji_keyboard_space = 2131689577;
        public static final int emoji_keyboard_view = 2131689569;
        public static final int emoji_style_checked_text = 2131689581;
        public static final int emoji_style_img2 = 2131689580;
        public static final int emoji_style_text = 2131689579;
        public static final int emoji_viewpager = 2131689620;
        public static final int emoji_viewpager_parent = 2131689619;
        public static final int emoji_widget_img = 2131689582;
        public static final int empty = 2131689493;
        public static final int enableLongPress = 2131689502;
        public static final int fillRight = 2131689524;
        public static final int fling = 2131689486;
        public static final int followKeyHintLabelRatio = 2131689512;
        public static final int followKeyLabelRatio = 2131689510;
        public static final int followKeyLargeLabelRatio = 2131689511;
        public static final int followKeyLargeLetterRatio = 2131689508;
        public static final int followKeyLetterRatio = 2131689509;
        public static final int fontMonoSpace = 2131689507;
        public static final int fontNormal = 2131689506;
        public static final int font_img = 2131689637;
        public static final int font_subtitle = 2131689636;
        public static final int font_title = 2131689635;
        public static final int fromCustomActionLabel = 2131689521;
        public static final int functional = 2131689495;
        public static final int guide0_pic = 2131689595;
        public static final int guide_box_content = 2131689597;
        public static final int guide_box_title = 2131689596;
        public static final int guide_btn_next = 2131689603;
        public static final int guide_btn_previous = 2131689601;
        public static final int guide_indicator = 2131689602;
        public static final int guide_last_emoji_font = 2131689605;
        public static final int guide_last_jump2emoji_font = 2131689604;
        public static final int guide_main = 2131689588;
        public static final int guide_pager = 2131689600;
        public static final int guide_step_icon = 2131689598;
        public static final int guide_step_text = 2131689599;
        public static final int guide_sub_title0 = 2131689590;
        public static final int guide_sub_title1 = 2131689591;
        public static final int guide_sub_title2 = 2131689592;
        public static final int guide_sub_title3 = 2131689593;
        public static final int guide_sub_title4 = 2131689594;
        public static final int guide_subtitle_group = 2131689589;
        public static final int guide_title = 2131689587;
        public static final int hasHintLabel = 2131689515;
        public static final int hasPopupHint = 2131689513;
        public static final int hasShiftedLetterHint = 2131689514;
        public static final int iap_btn_cancel = 2131689607;
        public static final int iap_btn_group = 2131689613;
        public static final int iap_btn_purchase = 2131689608;
        public static final int iap_btn_success = 2131689612;
        public static final int iap_textemoji = 2131689611;
        public static final int iap_tip = 2131689606;
        public static final int iap_tip_emoji = 2131689614;
        public static final int iap_tip_txt = 2131689610;
        public static final int im = 2131689548;
        public static final int imageView1 = 2131689609;
        public static final int indicator = 2131689617;
        public static final int isRepeatable = 2131689499;
        public static final int italic = 2131689526;
        public static final int key_preview_backing = 2131689623;
        public static final int keyboard = 2131689622;
        public static final int keyboardView = 2131689629;
        public static final int keyboard_layout = 2131689615;
        public static final int keyboard_layout_set_spinner = 2131689560;
        public static final int keyboard_view = 2131689627;
        public static final int keyboard_view_parent = 2131689626;
        public static final int left = 2131689483;
        public static final int linearLayout1_enablegk = 2131689583;
        public static final int loading_container = 2131689631;
        public static final int loading_progress_bar = 2131689632;
        public static final int main_keyboard_frame = 2131689624;
        public static final int more_keys_keyboard_view = 2131689633;
        public static final int more_suggestions_view = 2131689634;
        public static final int noKeyPreview = 2131689500;
        public static final int none = 2131689485;
        public static final int normal = 2131689494;
        public static final int number = 2131689537;
        public static final int phone = 2131689535;
        public static final int phoneSymbols = 2131689536;
        public static final int preserveCase = 2131689519;
        public static final int preview_text = 2131689628;
        public static final int recent_input = 2131689618;
        public static final int recent_input_tips = 2131689621;
        public static final int research_feedback_cancel_button = 2131689645;
        public static final int research_feedback_contents = 2131689642;
        public static final int research_feedback_fragment = 2131689641;
        public static final int research_feedback_include_account_name = 2131689643;
        public static final int research_feedback_include_history = 2131689647;
        public static final int research_feedback_include_recording_checkbox = 2131689644;
        public static final int research_feedback_layout = 2131689640;
        public static final int research_feedback_send_button = 2131689646;
        public static final int right = 2131689484;
        public static final int seek_bar_dialog_bar = 2131689649;
        public static final int seek_bar_dialog_value = 2131689648;
        public static final int setup_finish = 2131689665;
        public static final int setup_next = 2131689664;
        public static final int setup_start_indicator = 2131689651;
        public static final int setup_start_label = 2131689650;
        public static final int setup_step1 = 2131689661;
        public static final int setup_step1_bullet = 2131689656;
        public static final int setup_step2 = 2131689662;
        public static final int setup_step2_bullet = 2131689657;
        public static final int setup_step3 = 2131689663;
        public static final int setup_step3_bullet = 2131689658;
        public static final int setup_step_action_label = 2131689654;
        public static final int setup_step_bullets = 2131689655;
        public static final int setup_step_indicator = 2131689659;
        public static final int setup_step_instruction = 2131689653;
        public static final int setup_step_title = 2131689652;
        public static final int setup_steps_pane = 2131689660;
        public static final int setup_steps_screen = 2131689673;
        public static final int setup_title = 2131689666;
        public static final int setup_welcome_description = 2131689668;
        public static final int setup_welcome_image = 2131689670;
        public static final int setup_welcome_screen = 2131689672;
        public static final int setup_welcome_title = 2131689667;
        public static final int setup_welcome_video = 2131689669;
        public static final int setup_wizard = 2131689671;
        public static final int shiftedLetterActivated = 2131689520;
        public static final int slide = 2131689487;
        public static final int slideLeft = 2131689489;
        public static final int slideRight = 2131689488;
        public static final int stateAlwaysHidden = 2131689475;
        public static final int stateAlwaysVisible = 2131689477;
        public static final int stateHidden = 2131689474;
        public static final int stateUnchanged = 2131689473;
        public static final int stateUnspecified = 2131689472;
        public static final int stateVisible = 2131689476;
        public static final int stickyOff = 2131689497;
        public static final int stickyOn = 2131689498;
        public static final int subtype_locale_spinner = 2131689559;
        public static final int suggestion_strip_view = 2131689625;
        public static final int suggestions_strip = 2131689674;
        public static final int symbols = 2131689533;
        public static final int symbolsShifted = 2131689534;
        public static final int text = 2131689545;
        public static final int theme_apply = 2131689680;
        public static final int theme_download = 2131689681;
        public static final int theme_go_icon = 2131689678;
        public static final int theme_list = 2131689675;
        public static final int theme_list_foot = 2131689676;
        public static final int theme_name = 2131689679;
        public static final int theme_preview = 2131689677;
        public static final int theme_speparator = 2131689682;
        public static final int top = 2131689481;
        public static final int top_breakline = 2131689586;
        public static final int umeng_common_icon_view = 2131689683;
        public static final int umeng_common_notification = 2131689687;
        public static final int umeng_common_notification_controller = 2131689684;
        public static final int umeng_common_progress_bar = 2131689690;
        public static final int umeng_common_progress_text = 2131689689;
        public static final int umeng_common_rich_notification_cancel = 2131689686;
        public static final int umeng_common_rich_notification_continue = 2131689685;
        public static final int umeng_common_title = 2131689688;
        public static final int umeng_fb_back = 2131689692;
        public static final int umeng_fb_contact_header = 2131689691;
        public static final int umeng_fb_contact_info = 2131689694;
        public static final int umeng_fb_contact_update_at = 2131689695;
        public static final int umeng_fb_conversation_contact_entry = 2131689697;
        public static final int umeng_fb_conversation_header = 2131689696;
        public static final int umeng_fb_conversation_list_wrapper = 2131689698;
        public static final int umeng_fb_conversation_umeng_logo = 2131689703;
        public static final int umeng_fb_list_reply_header = 2131689704;
        public static final int umeng_fb_reply_content = 2131689702;
        public static final int umeng_fb_reply_content_wrapper = 2131689700;
        public static final int umeng_fb_reply_date = 2131689705;
        public static final int umeng_fb_reply_list = 2131689699;
        public static final int umeng_fb_save = 2131689693;
        public static final int umeng_fb_send = 2131689701;
        public static final int url = 2131689546;
        public static final int user_dict_settings_add_dialog_top = 2131689706;
        public static final int user_dictionary_add_locale = 2131689712;
        public static final int user_dictionary_add_locale_label = 2131689711;
        public static final int user_dictionary_add_shortcut = 2131689710;
        public static final int user_dictionary_add_shortcut_label = 2131689709;
        public static final int user_dictionary_add_word_grid = 2131689708;
        public static final int user_dictionary_add_word_text = 2131689707;
        public static final int validTypedWordBold = 2131689492;
        public static final int withIconLeft = 2131689516;
        public static final int withIconRight = 2131689517;
        public static final int wordlist_button_switcher = 16842752;
    }

    public static final class integer {
        public static final int KEY_BASE_Keyboardheight = 2131492893;
        public static final int KEY_DEFAULT_CompositeKeyLong = 2131492895;
        public static final int KEY_DEFAULT_Keyboardheight = 2131492892;
        public static final int KEY_DEFAULT_PreviewKeyheight = 2131492894;
        public static final int KEY_DEFAULT_StrokeColor = 2131492887;
        public static final int KEY_DEFAULT_StrokeTime = 2131492890;
        public static final int KEY_DEFAULT_StrokeTime_min = 2131492891;
        public static final int KEY_DEFAULT_StrokeWidth = 2131492888;
        public static final int KEY_DEFAULT_StrokeWidth_min = 2131492889;
        public static final int KEY_DEFAULT_Transparent = 2131492886;
        public static final int ad_quest_time_interval = 2131492899;
        public static final int bp_force_theme_type = 2131492905;
        public static final int config_default_longpress_key_timeout = 2131492923;
        public static final int config_delay_before_fadeout_language_on_spacebar = 2131492941;
        public static final int config_delay_update_old_suggestions = 2131492908;
        public static final int config_delay_update_shift_state = 2131492909;
        public static final int config_delay_update_suggestions = 2131492907;
        public static final int config_double_space_period_timeout = 2131492915;
        public static final int config_gesture_dynamic_threshold_decay_duration = 2131492934;
        public static final int config_gesture_dynamic_time_threshold_from = 2131492935;
        public static final int config_gesture_dynamic_time_threshold_to = 2131492936;
        public static final int config_gesture_floating_preview_text_linger_timeout = 2131492929;
        public static final int config_gesture_recognition_minimum_time = 2131492937;
        public static final int config_gesture_recognition_update_time = 2131492938;
        public static final int config_gesture_static_time_threshold_after_fast_typing = 2131492933;
        public static final int config_gesture_trail_fadeout_duration = 2131492931;
        public static final int config_gesture_trail_fadeout_start_delay = 2131492930;
        public static final int config_gesture_trail_update_interval = 2131492932;
        public static final int config_ignore_alt_code_key_timeout = 2131492928;
        public static final int config_key_preview_linger_timeout = 2131492918;
        public static final int config_key_repeat_interval = 2131492922;
        public static final int config_key_repeat_start_timeout = 2131492921;
        public static final int config_keyboard_grid_height = 2131492914;
        public static final int config_keyboard_grid_width = 2131492913;
        public static final int config_language_on_spacebar_final_alpha = 2131492910;
        public static final int config_longpress_shift_lock_timeout = 2131492927;
        public static final int config_longpress_timeout_step = 2131492924;
        public static final int config_max_longpress_timeout = 2131492926;
        public static final int config_max_more_keys_column = 2131492916;
        public static final int config_max_vibration_duration = 2131492906;
        public static final int config_min_longpress_timeout = 2131492925;
        public static final int config_more_keys_keyboard_fadein_anim_time = 2131492911;
        public static final int config_more_keys_keyboard_fadeout_anim_time = 2131492912;
        public static final int config_sliding_key_input_preview_body_ratio = 2131492919;
        public static final int config_sliding_key_input_preview_shadow_ratio = 2131492920;
        public static final int config_suppress_key_preview_after_batch_input_duration = 2131492939;
        public static final int config_touch_noise_threshold_time = 2131492917;
        public static final int emoji_column_count = 2131492864;
        public static final int emoji_keyboard_max_key_count = 2131492948;
        public static final int emoji_row_count = 2131492865;
        public static final int force_theme_type = 2131492871;
        public static final int gesture_trail_body_ratio = 2131492946;
        public static final int gesture_trail_max_interpolation_angular_threshold = 2131492944;
        public static final int gesture_trail_max_interpolation_segments = 2131492945;
        public static final int gesture_trail_shadow_ratio = 2131492947;
        public static final int google_analytics_interval = 2131492904;
        public static final int key_val_alt = 2131492876;
        public static final int key_val_back = 2131492885;
        public static final int key_val_delete = 2131492872;
        public static final int key_val_domain = 2131492877;
        public static final int key_val_jp = 2131492878;
        public static final int key_val_language_next = 2131492884;
        public static final int key_val_paging_down = 2131492883;
        public static final int key_val_paging_up = 2131492882;
        public static final int key_val_setup = 2131492874;
        public static final int key_val_shift = 2131492873;
        public static final int key_val_sym = 2131492881;
        public static final int key_val_t9 = 2131492880;
        public static final int key_val_voice = 2131492875;
        public static final int key_val_zuci = 2131492879;
        public static final int keyboard_switch_duration = 2131492866;
        public static final int left_menu_sys_btn_hight = 2131492870;
        public static final int log_screen_metrics = 2131492940;
        public static final int logo_transition_delay = 2131492898;
        public static final int logo_transition_duration = 2131492896;
        public static final int logo_transition_times = 2131492897;
        public static final int max_more_suggestions_row = 2131492942;
        public static final int notice_firstInterval = 2131492900;
        public static final int notifi_download_timeout = 2131492903;
        public static final int page_change_duration = 2131492867;
        public static final int sentence_separator = 2131492950;
        public static final int setup_body_weight_in_screen = 2131492952;
        public static final int setup_title_weight_in_screen = 2131492951;
        public static final int setup_welcome_video_end_padding_weight_in_screen = 2131492954;
        public static final int setup_welcome_video_weight_in_screen = 2131492953;
        public static final int suggestions_count_in_strip = 2131492943;
        public static final int theme_layout_gravity = 2131492869;
        public static final int topmenu_ad_click_interval = 2131492901;
        public static final int topmenu_switch_duration = 2131492868;
        public static final int use_days_with_rate_stars = 2131492902;
        public static final int user_dictionary_max_word_length = 2131492949;
    }
}
