package com.hi.emojikeyboard.ui.frame;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.util.Xml;

import com.hi.emojikeyboard.KeyboardAttrs;
import com.hi.emojikeyboard.R;

/**
 * One key of a BaseKeyboard: its codes or text, its look and its place in pixels. A key with text
 * reaches the listener as onTextInput, any other as onKey(codes[0]).
 */
public class BaseKey {
    /**
     * Edge bits combine; a key in the bottom-left corner has 1 | 8 = 9.
     */
    static final int EDGE_LEFT = 1;
    static final int EDGE_RIGHT = 2;
    static final int EDGE_TOP = 4;
    static final int EDGE_BOTTOM = 8;

    /** A plain key at rest. */
    public static final int[] STATE_NORMAL = {android.R.attr.state_enabled};
    /** A plain key pressed. */
    public static final int[] STATE_ACTIVE = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    /** A functional key (negative code) at rest. */
    public static final int[] STATE_FUNCTION = {android.R.attr.state_single};
    public static final int[] STATE_FUNCTION_PRESSED = {android.R.attr.state_single, android.R.attr.state_pressed};
    /** A sticky key that is not latched. */
    public static final int[] STATE_CHECKABLE = {android.R.attr.state_checkable};
    private static final int[] STATE_CHECKABLE_PRESSED = {android.R.attr.state_checkable, android.R.attr.state_pressed};
    /** A latched sticky key. */
    public static final int[] STATE_CHECKED = {android.R.attr.state_checkable, android.R.attr.state_checked};
    private static final int[] STATE_CHECKED_PRESSED = {android.R.attr.state_checkable, android.R.attr.state_checked, android.R.attr.state_pressed};
    /** The state that KeyboardView takes the key text colour for. */
    public static final int[] KEY_STATE = STATE_NORMAL;

    public int[] codes;
    public CharSequence label;
    public CharSequence text;
    public Drawable icon;
    /** The popup keyboard template XML id; non-zero means the key opens a popup on long press. */
    public int popupFlags;
    public CharSequence popupText;
    public CharSequence popupTextAlt;
    public CharSequence popupLayout;
    public CharSequence drawRule;
    /** Glyphs drawn from drawRule, unshifted and shifted; they replace the icon. */
    public Drawable lowerDrawable;
    public Drawable upperDrawable;
    public int x;
    public int y;
    public int width;
    public int height;
    /** The gap left of the key. */
    public int gap;
    public int edgeFlags;
    public boolean sticky;
    public boolean modifier;
    public boolean pressed;
    /** A sticky key that is on. */
    public boolean latched;
    /** When false the key always shows defaultStates. */
    public boolean stateful = true;
    public int[] defaultStates = STATE_NORMAL;
    public boolean functionKey;
    public boolean isAction = true;
    public boolean highlighted;
    public boolean keepVisible;
    public boolean releaseOnDetach;
    /** Fires when pressed and again while held (isRepeatable). */
    public boolean repeatable;
    /** Follows the finger to the next key, and is sent wherever the finger is lifted. */
    public boolean followsFinger;
    /** A key that keeps the touch that began on it (see SymbolKeyboard.claimTouch). */
    public boolean capturesTouch;
    /** Sent instead of codes[0] unless Integer.MIN_VALUE. */
    public int outputCode = Integer.MIN_VALUE;

    /**
     * A key with its row's defaults; x and y stay 0 until they are set.
     */
    public BaseKey(KeyboardInfo row) {
        width = row.defaultWidth;
        height = row.defaultHeight;
        gap = row.defaultHorizontalGap;
        edgeFlags = row.rowEdgeFlags;
    }

    /**
     * Reads a Key element; the key starts at x plus its gap.
     */
    public BaseKey(Resources resources, KeyboardInfo row, int x, int y, XmlResourceParser parser) {
        this(row);
        BaseKeyboard keyboard = row.keyboard;
        TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser), KeyboardAttrs.keyAttrs);
        // A missing attribute keeps the row default. The keyboard's width or height is passed as
        // the base that a fraction is taken of.
        width = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Key_keyWidth, keyboard.displayWidth, width);
        height = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Key_keyHeight, keyboard.displayHeight, height);
        gap = BaseKeyboard.getDimensionOrFraction(a, R.styleable.Key_horizontalGap, keyboard.displayWidth, gap);
        // The gap lies before the key: at x 100 with a gap of 5, the key starts at 105.
        this.x = x + gap;
        this.y = y;

        // A single code compiles to an integer, a list ("97,98") stays a string.
        TypedValue codesValue = a.peekValue(R.styleable.Key_codes);
        // A missing attribute or any other value type leaves codes null.
        if (codesValue != null) {
            if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
                codes = new int[]{codesValue.data};
            } else if (codesValue.type == TypedValue.TYPE_STRING) {
                String[] parts = codesValue.string.toString().split(",");
                codes = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    // An empty part, as in "97,,98", throws NumberFormatException.
                    codes[i] = Integer.parseInt(parts[i].trim());
                }
            }
        }
        popupFlags = a.getResourceId(R.styleable.Key_popupKeyboard, 0);
        popupText = a.getText(R.styleable.Key_popupCharacters);
        repeatable = a.getBoolean(R.styleable.Key_isRepeatable, false);
        modifier = a.getBoolean(R.styleable.Key_isModifier, false);
        sticky = a.getBoolean(R.styleable.Key_isSticky, false);
        // The row's edge flags are kept, and the key's own are added on top.
        edgeFlags |= a.getInt(R.styleable.Key_keyEdgeFlags, 0);
        icon = a.getDrawable(R.styleable.Key_keyIcon);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        label = a.getText(R.styleable.Key_keyLabel);
        text = a.getText(R.styleable.Key_keyOutputText);
        drawRule = a.getText(R.styleable.Key_drawRule);
        // Recycled only after the last attribute is read.
        a.recycle();

        // A label "abc" gives the code 97. A key with neither codes nor label keeps codes null,
        // and functionKey stays false.
        if (codes == null && !TextUtils.isEmpty(label)) {
            codes = new int[]{label.charAt(0)};
        }
        // Negative codes are the keyboard's own functions (tabs, delete, shift...).
        functionKey = codes != null && codes[0] < 0;
    }

    /**
     * Inside the key, or beyond it on a side that lies on the keyboard's edge.
     */
    public boolean containsTouch(int x, int y) {
        boolean leftEdge = (edgeFlags & EDGE_LEFT) != 0;
        boolean rightEdge = (edgeFlags & EDGE_RIGHT) != 0;
        boolean topEdge = (edgeFlags & EDGE_TOP) != 0;
        boolean bottomEdge = (edgeFlags & EDGE_BOTTOM) != 0;
        // An edge side reaches past the key without limit. A left-edge key spanning 0 to 100 also
        // takes x = -5, and a bottom-edge key takes any y below it.
        return (x >= this.x || (leftEdge && x <= this.x + width))
                && (x < this.x + width || (rightEdge && x >= this.x))
                && (y >= this.y || (topEdge && y <= this.y + height))
                && (y < this.y + height || (bottomEdge && y >= this.y));
    }

    /**
     * The squared distance from (x, y) to the key's centre.
     */
    public int distance(int x, int y) {
        // width / 2 rounds down for odd widths. The square root is skipped, so dx 3 and dy 4 give
        // 25; this only serves to compare keys.
        int dx = this.x + width / 2 - x;
        int dy = this.y + height / 2 - y;
        return dx * dx + dy * dy;
    }

    public Drawable getDrawable(boolean shifted) {
        return glyphOrIcon(shifted);
    }

    public Drawable getPreviewDrawable(boolean shifted) {
        return glyphOrIcon(shifted);
    }

    private Drawable glyphOrIcon(boolean shifted) {
        // A missing glyph falls back to the icon, never to the glyph of the other shift state.
        Drawable glyph = shifted ? upperDrawable : lowerDrawable;
        return glyph != null ? glyph : icon;
    }

    /**
     * The drawable state of the key background: sticky keys are checkable (checked when
     * latched), functional keys single, the others enabled; pressed is added while pressed.
     */
    public int[] getKeyStates() {
        // Sticky is checked first, so a sticky key with a negative code shows checkable states,
        // not function states.
        if (sticky) {
            if (latched) {
                return pressed ? STATE_CHECKED_PRESSED : STATE_CHECKED;
            }
            return pressed ? STATE_CHECKABLE_PRESSED : STATE_CHECKABLE;
        }
        if (functionKey) {
            return pressed ? STATE_FUNCTION_PRESSED : STATE_FUNCTION;
        }
        // Only the unpressed state of a plain key comes from defaultStates; pressed always gives
        // STATE_ACTIVE.
        return pressed ? STATE_ACTIVE : defaultStates;
    }

    public void press() {
        // This toggles rather than sets, so each press must be matched by exactly one release, or
        // the pressed state inverts.
        pressed = !pressed;
    }

    /**
     * Releases the key; a sticky key released inside it switches on or off.
     */
    public void release(boolean inside) {
        toggleLatched(inside);
    }

    public void toggleLatched(boolean inside) {
        pressed = !pressed;
        // A sticky key released outside keeps its latch as it was.
        if (sticky && inside) {
            latched = !latched;
        }
    }
}
