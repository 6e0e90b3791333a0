package com.evtevio.emojikeyboard.whatsapp.lite;

/**
 * Integer ids for color resources, resolved with Resources.getColor. The type byte is 0x08:
 * candidate_background is 2131230720 = 0x7F080000, entry 0, and setup_step_action_color is
 * 2131230832 = 0x7F080070, entry 112. That range covers the 113 fields. Because the values are
 * inlined constants, callers must be rebuilt whenever an id here changes.
 */
public final class R$color {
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

    public R$color() {
    }
}
