package com.evtevio.emojikeyboard.whatsapp.lite;

/** Automatically-generated resource mapping class. */
public final class R$anim {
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
