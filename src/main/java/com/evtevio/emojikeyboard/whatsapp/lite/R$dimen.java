package com.evtevio.emojikeyboard.whatsapp.lite;

/**
 * Integer ids for dimension resources. The type byte is 0x0A: compatible_key_preview_offset is
 * 2131361792 = 0x7F0A0000, entry 0, and ios7_key_horizontal_padding is 2131361918 = 0x7F0A007E,
 * entry 126. That range covers the 127 fields. These are static final constants that are copied
 * into readers at build time, so a changed id needs those readers rebuilt.
 */
public final class R$dimen {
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
    public R$dimen() {
    }
}
