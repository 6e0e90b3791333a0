/*
 * Represents one keyboard key that can carry an extra list of character codes, hide its drawable,
 * and route hit testing through its owning SymbolKeyboard. The constructor reads the keyMap and
 * accurateCount XML attributes. containsTouch asks the keyboard's claimTouch, which calls
 * hitTestDefault for the plain bounds check, so one key can hold a touch that has left its bounds.
 */
package app.glyph;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.hi.emojikeyboard.KeyboardAttrs;
import com.hi.emojikeyboard.ui.frame.BaseKey;
import com.hi.emojikeyboard.ui.frame.KeyboardInfo;

import java.util.ArrayList;

public final class MappedKey extends BaseKey {
    final SymbolKeyboard keyboard;
    public boolean hidden = false;
    private boolean locked;
    private int defaultIndex = -1;
    /**
     * Position of this key in the keyboard's key list, set by the SymbolKeyboard constructor and
     * returned by getTouchedKeyIndices.
     */
    int keyIndex = -1;
    int[] keyMap = null;
    int accurateCount = 1;

    public MappedKey(SymbolKeyboard owner, Resources resources, KeyboardInfo keyboardInfo,
                     int x, int y, XmlResourceParser parser) {
        super(resources, keyboardInfo, x, y, parser);

        keyboard = owner;

        TypedArray ta = resources.obtainAttributes(Xml.asAttributeSet(parser), KeyboardAttrs.keyAttrs);
        String keyMapText = parser.getAttributeValue(null, "keyMap");
        accurateCount = parser.getAttributeIntValue(null, "accurateCount", 1);

        if (null != keyMapText) {
            ArrayList<Integer> entries = new ArrayList<>();
            char[] chArr = keyMapText.toCharArray();
            int k = 0;

            // Each non-space character becomes its code, so "a b" gives keyMap {97, 98}; an empty
            // attribute gives a zero-length array.
            while ((k < chArr.length)) {
                int code = chArr[k];
                if ((' ' != code))
                    entries.add(code);
                k = k + 1;
            }

            keyMap = new int[entries.size()];
            int index = 0;
            for (int intValue : entries) {


                    keyMap[index] = intValue;
                    index++;

            }
        }
        ta.recycle();

    }


    @Override
    public final Drawable getDrawable(boolean shifted) {
        Drawable drawable;
        if ((hidden)) {
            drawable = null;
        } else {
            drawable = super.getDrawable(shifted);
        }
        return drawable;
    }

    @Override
    public final boolean containsTouch(int x, int y) {
        return keyboard.claimTouch(this, x, y);
    }

    @Override
    public final int[] getKeyStates() {
        int[] states = null;
        if ((!(stateful))) {
            states = defaultStates;
        } else if (((!(this.modifier)) & (sticky))) {
            if (latched) {

                states = SymbolKeyboard.SINGLE_PRESSED_STATE;
            } else {

                states = SymbolKeyboard.ENABLED_SINGLE_STATE;
            }
        } else {
            states = super.getKeyStates();
        }

            return states;

    }

    public final int getDefaultIndex() {
        return defaultIndex;
    }

    @Override
    public final void toggleLatched(boolean inside) {
        // Code -126 (also treated as shift by createKey) and a locked key skip the base handling
        // and only flip latched.
        if (!locked && -126 != codes[0]) {
            super.toggleLatched(inside);
        } else {
            latched = (!latched);
        }
    }

    final boolean hitTestDefault(int x, int y) {
        return super.containsTouch(x, y);
    }
}
