/*
 * Styleable arrays through which obtainAttributes reads the view, popup, keyboard, row and key XML
 * attributes.
 */
package com.hi.emojikeyboard;

/**
 * Styleables of the keyboard frame.
 */
public final class KeyboardAttrs {
    public static final int[] KEYBOARD_VIEW = R.styleable.KeyboardView;
    public static final int[] POPUP_KEY_STYLE = R.styleable.PopupKeyStyle;
    public static final int[] KEYBOARD = R.styleable.Keyboard;
    public static final int[] ROW = R.styleable.Row;
    /**
     * BaseKey reads each Key element through keyAttrs.
     */
    public static final int[] keyAttrs = R.styleable.Key;
}
