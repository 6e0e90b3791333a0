package com.evtevio.emojikeyboard.whatsapp.lite;

/** Automatically-generated resource mapping class. */
public final class R$array {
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
