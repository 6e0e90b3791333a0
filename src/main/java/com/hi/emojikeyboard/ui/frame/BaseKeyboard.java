package com.hi.emojikeyboard.ui.frame;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import com.hi.emojikeyboard.KeyboardAttrs;
import com.hi.emojikeyboard.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.glyph.KeyLayout;
import app.glyph.ResourceHelper;
import app.glyph.ThemeManager;

/**
 * A keyboard of keys loaded from an XML of Keyboard, Row and Key elements (res/xml), or a popup
 * keyboard of one key per character. Key widths are shares of the screen width; the key height
 * comes from ThemeManager.computeKeyMetrics unless the XML gives one.
 */
public class BaseKeyboard {
    private static final String TAG_KEYBOARD = "Keyboard";
    private static final String TAG_ROW = "Row";
    private static final String TAG_KEY = "Key";

    protected final ThemeManager themeManager;
    protected int keyboardMode;
    private final Context context;
    private final int xmlResId;
    int displayWidth;
    int displayHeight;
    int defaultWidth;
    int defaultHeight;
    int defaultHorizontalGap;
    int defaultVerticalGap;
    private int keyTextSize;
    private int labelTextSize;
    private int totalWidth;
    private int totalHeight;
    private final List<BaseKey> keys = new ArrayList<>();
    private final List<KeyboardInfo> rows = new ArrayList<>();
    private boolean shifted;
    private boolean shiftLocked;

    /**
     * Takes the sizes only; initialize() loads the keys, so a subclass can set itself up first.
     */
    public BaseKeyboard(ThemeManager theme, Context context, int xmlResId, byte mode) {
        this.themeManager = theme;
        this.context = context;
        this.xmlResId = xmlResId;
        this.keyboardMode = mode;
        // Widths and horizontal gaps given in %p are shares of displayWidth, heights and vertical
        // gaps of displayHeight.
        KeyLayout metrics = ThemeManager.computeKeyMetrics(context);
        displayWidth = metrics.width;
        displayHeight = ResourceHelper.getOrientedHeight(context);
        // A tenth of the screen until the Keyboard element sets keyWidth: 1080 px gives 108 px
        // keys.
        defaultWidth = displayWidth / 10;
        defaultHeight = metrics.keyHeight;
        defaultVerticalGap = metrics.rowGap;
    }

    public BaseKeyboard(ThemeManager theme, Context context, int xmlResId) {
        // Mode 0; the keys are loaded at once, so a subclass's createKey runs before its own
        // constructor body.
        this(theme, context, xmlResId, (byte) 0);
        initialize();
    }

    /**
     * A popup keyboard with one key per code point of characters, laid out in rows as wide as the
     * screen less horizontalPadding; the key sizes come from the Keyboard element of the template.
     */
    public BaseKeyboard(ThemeManager theme, Context context, int templateResId, CharSequence characters,
                        int horizontalPadding) {
        this(theme, context, templateResId, (byte) 0);
        // Only the Keyboard element of the template is read, for its sizes; any rows or keys in it
        // are not used.
        XmlResourceParser parser = context.getResources().getXml(templateResId);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && TAG_KEYBOARD.equals(parser.getName())) {
                    parseKeyboardAttributes(context.getResources(), parser);
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the sizes from computeKeyMetrics stay and the keys are still built.
            Log.e("BaseKeyboard", "template " + templateResId, e);
        } finally {
            parser.close();
        }
        // Every key goes into this one row, even on later lines, so isSingle() holds for each
        // popup.
        KeyboardInfo row = new KeyboardInfo(this);
        rows.add(row);
        int x = 0;
        int y = 0;
        // Steps by code point, so a surrogate pair makes one key; a sequence of several code
        // points makes one key for each.
        for (int i = 0; i < characters.length(); ) {
            int codePoint = Character.codePointAt(characters, i);
            i += Character.charCount(codePoint);
            // With a 108 px step, no padding and a 1080 px screen, ten keys fit a line: the
            // eleventh would start at 1080, and 1080 + 108 > 1080.
            if (x + defaultWidth + horizontalPadding > displayWidth) {
                x = 0;
                y += defaultVerticalGap + defaultHeight;
            }
            BaseKey key = new BaseKey(row);
            key.x = x;
            key.y = y;
            key.edgeFlags = y == 0 ? BaseKey.EDGE_TOP : 0;
            key.codes = new int[]{codePoint};
            key.text = new String(Character.toChars(codePoint));
            key.label = key.text;
            // The finger that opened the popup slides over these keys: the one it leaves on is sent.
            key.followsFinger = true;
            keys.add(key);
            // totalWidth is the longest line, trailing gap included.
            x += key.width + key.gap;
            if (x > totalWidth) {
                totalWidth = x;
            }
        }
        // No gap below the last line; with no characters there are no keys, totalWidth is 0 and
        // totalHeight one key height.
        totalHeight = y + defaultHeight;
        // The last line's y is known only after the loop, so the bottom edge is set here.
        for (BaseKey key : keys) {
            if (key.y == y) {
                key.edgeFlags |= BaseKey.EDGE_BOTTOM;
            }
        }
    }

    /**
     * A %p fraction is taken of base; the pixels are truncated, so that seven keys of 14.28%p
     * always fit one row.
     */
    static int getDimensionOrFraction(TypedArray a, int index, int base, int defValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return a.getDimensionPixelOffset(index, defValue);
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // 14.28%p of 1080 is 154.2, truncated to 154; seven keys take 1078 px.
            return (int) a.getFraction(index, base, base, defValue);
        }
        // Any other type, such as a plain integer, falls back to defValue.
        return defValue;
    }

    /**
     * Loads the keyboard XML; each key is made by createKey.
     */
    public void initialize() {
        // Call once: keys and rows are appended to, never cleared.
        Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(xmlResId);
        // Tell which element an END_TAG closes; Keys are expected inside Rows inside one Keyboard.
        boolean inKey = false;
        boolean inRow = false;
        int x = 0;
        int y = 0;
        BaseKey key = null;
        KeyboardInfo row = null;
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (TAG_ROW.equals(tag)) {
                        inRow = true;
                        x = 0;
                        row = new KeyboardInfo(resources, this, parser);
                        rows.add(row);
                    } else if (TAG_KEY.equals(tag)) {
                        inKey = true;
                        // x is the right edge of the previous key in the row, or 0 for the first.
                        key = createKey(resources, row, x, y, parser);
                        keys.add(key);
                    } else if (TAG_KEYBOARD.equals(tag)) {
                        // The root element comes first, so its sizes are set before any row copies
                        // them.
                        parseKeyboardAttributes(resources, parser);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (inKey) {
                        inKey = false;
                        x = key.x + key.width;
                        if (x > totalWidth) {
                            totalWidth = x;
                        }
                    } else if (inRow) {
                        inRow = false;
                        // Each row adds its height and gap to y.
                        y += row.verticalGap + row.defaultHeight;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Keys and rows read before the error stay.
            Log.e("BaseKeyboard", "keyboard " + xmlResId, e);
        } finally {
            parser.close();
        }
        // Takes off the gap added after the last row: four rows of 100 px with 10 px gaps give y =
        // 440 and a height of 430.
        totalHeight = y - defaultVerticalGap;
    }

    /**
     * An attribute left out keeps the current value; the text sizes become 0 instead.
     */
    private void parseKeyboardAttributes(Resources resources, XmlResourceParser parser) {
        TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser), KeyboardAttrs.KEYBOARD);
        defaultWidth = getDimensionOrFraction(a, R.styleable.Keyboard_keyWidth, displayWidth, defaultWidth);
        defaultHeight = getDimensionOrFraction(a, R.styleable.Keyboard_keyHeight, displayHeight, defaultHeight);
        defaultHorizontalGap = getDimensionOrFraction(a, R.styleable.Keyboard_horizontalGap, displayWidth, defaultHorizontalGap);
        defaultVerticalGap = getDimensionOrFraction(a, R.styleable.Keyboard_verticalGap, displayHeight, defaultVerticalGap);
        keyTextSize = a.getDimensionPixelSize(R.styleable.Keyboard_keyTextSize, 0);
        labelTextSize = a.getDimensionPixelSize(R.styleable.Keyboard_labelTextSize, 0);
        a.recycle();
    }

    /**
     * Subclasses return their own key type here; it is called during initialize().
     */
    protected BaseKey createKey(Resources resources, KeyboardInfo row, int x, int y, XmlResourceParser parser) {
        return new BaseKey(resources, row, x, y, parser);
    }

    /**
     * The list itself, not a copy.
     */
    public List<BaseKey> getKeys() {
        return keys;
    }

    public int getWidthPx() {
        return totalWidth;
    }

    public int getHeightPx() {
        return totalHeight;
    }

    /**
     * The keys a touch at (x, y) may hit: all of them, as KeyboardView tests each one.
     */
    public int[] getTouchedKeyIndices(int x, int y) {
        int[] indices = new int[keys.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        return indices;
    }

    /**
     * Ends a touch; a keyboard whose keys keep a touch lets it go here.
     */
    public void clearTouchedKey() {
    }

    public boolean isShifted() {
        return shifted;
    }

    /**
     * Returns whether the state changed.
     */
    public boolean setShifted(boolean shifted) {
        if (this.shifted != shifted) {
            this.shifted = shifted;
            return true;
        }
        return false;
    }

    public boolean isShiftLocked() {
        return shiftLocked;
    }

    /**
     * Like setShifted; the two flags are apart, and neither changes the other.
     */
    public boolean setShiftLocked(boolean shiftLocked) {
        if (this.shiftLocked != shiftLocked) {
            this.shiftLocked = shiftLocked;
            return true;
        }
        return false;
    }

    public boolean isLocked() {
        return isShiftLocked();
    }

    /**
     * True for every popup keyboard.
     */
    public boolean isSingle() {
        return rows.size() == 1;
    }

    /**
     * A single row of functional keys only.
     */
    public boolean isFunctionRow() {
        // An empty single row also counts.
        if (!isSingle()) {
            return false;
        }
        for (BaseKey key : keys) {
            if (!key.functionKey) {
                return false;
            }
        }
        return true;
    }

    /**
     * 0 when the XML gives none: KeyboardView then keeps its own.
     */
    public int getKeyTextSize() {
        return keyTextSize;
    }

    public int getLabelTextSize() {
        return labelTextSize;
    }
}
