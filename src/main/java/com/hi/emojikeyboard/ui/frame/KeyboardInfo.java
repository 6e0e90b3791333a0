/*
 * Holds one row's key sizes, gaps and edge flags. Each value starts as the keyboard's current
 * default and is then overridden by any matching Row attribute in the XML. Widths and horizontal
 * gaps are resolved against the display width, and heights and vertical gaps against the display
 * height. BaseKeyboard.initialize makes one of these per Row tag, and the popup constructor makes
 * a single one for all its keys.
 */
package com.hi.emojikeyboard.ui.frame;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.hi.emojikeyboard.KeyboardAttrs;
import com.hi.emojikeyboard.R;

/**
 * A row of a keyboard: the sizes its keys take unless they give their own, and its edge flags.
 */
public class KeyboardInfo {
    public int defaultWidth;
    public int defaultHeight;
    public int defaultHorizontalGap;
    public int verticalGap;
    public int rowEdgeFlags;
    final BaseKeyboard keyboard;

    public KeyboardInfo(BaseKeyboard keyboard) {
        // The defaults are copied when the row is built, so a row made before
        // parseKeyboardAttributes runs keeps the earlier sizes.
        this.keyboard = keyboard;
        defaultWidth = keyboard.defaultWidth;
        defaultHeight = keyboard.defaultHeight;
        defaultHorizontalGap = keyboard.defaultHorizontalGap;
        verticalGap = keyboard.defaultVerticalGap;
    }

    public KeyboardInfo(Resources resources, BaseKeyboard keyboard, XmlResourceParser parser) {
        this(keyboard);
        TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser), KeyboardAttrs.ROW);
        // An absent attribute keeps the inherited value; a 10%p keyWidth on a 1080 px display
        // gives (int) 108.
        defaultWidth = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Row_keyWidth, keyboard.displayWidth, defaultWidth);
        defaultHeight = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Row_keyHeight, keyboard.displayHeight, defaultHeight);
        defaultHorizontalGap = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Row_horizontalGap, keyboard.displayWidth, defaultHorizontalGap);
        verticalGap = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Row_verticalGap, keyboard.displayHeight, verticalGap);
        // Unlike the sizes, edge flags are not inherited and default to 0.
        rowEdgeFlags = a.getInt(R.styleable.Row_rowEdgeFlags, 0);
        a.recycle();
    }
}
