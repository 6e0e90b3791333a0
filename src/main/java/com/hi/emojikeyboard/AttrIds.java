/*
 * Exposes the keyboard view style attribute id for theme lookups.
 */
package com.hi.emojikeyboard;

/**
 * Theme attribute ids.
 */
public final class AttrIds {
    public static final int keyboardViewStyle = R.attr.keyboardViewStyle;
}
