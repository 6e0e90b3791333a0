/*
 * Builds a symbol keyboard whose keys are MappedKey instances, records its special keys by code,
 * turns each key's draw rule into lower and upper drawables, and manages shift lock and captured
 * touches. createKey creates each key and stores the special ones; the constructor then numbers
 * the MappedKeys and resolves draw rules through ThemeManager strings and GlyphSpecParser. Touch
 * state is shared with MappedKey: claimTouch sets touchedKey, getTouchedKeyIndices reports it, and
 * clearTouchedKey releases it.
 */
package app.glyph;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.hi.emojikeyboard.ui.frame.BaseKey;
import com.hi.emojikeyboard.ui.frame.BaseKeyboard;
import com.hi.emojikeyboard.ui.frame.KeyboardInfo;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class SymbolKeyboard extends BaseKeyboard {
    /**
     * Drawable state sets that MappedKey.getKeyStates returns for sticky non-modifier keys.
     */
    public static final int[] ENABLED_SINGLE_STATE = new int[]{android.R.attr.enabled, android.R.attr.state_single};
    public static final int[] SINGLE_PRESSED_STATE = new int[]{android.R.attr.state_single, android.R.attr.state_pressed};
    private int spaceKeyEdgeFlags;
    private int centerKeyWidth;
    private BaseKey actionKey;
    private int shiftKeyX;
    private BaseKey shiftLockKey;
    private Drawable shiftUnlockedDrawable;
    private BaseKey modeKey;
    private BaseKey enterKey;
    private BaseKey voiceKey;
    private BaseKey secondaryKey;
    private BaseKey deleteKey;
    private BaseKey numberSwitchKey;
    private BaseKey shiftKey;
    private BaseKey spaceKey;
    private BaseKey centerKey;
    private int spaceKeyX;
    private int centerKeyX;
    private BaseKey commaKey;
    private int commaKeyWidth;
    private CharSequence spaceLabel;
    private int spaceKeyWidth;
    boolean defaultEnabled = true;
    private Context context = null;
    int keyState = 0;
    /**
     * Nonzero when the dedicated shift-lock key is locked; setShiftLocked only moves it between 0
     * and 1.
     */
    private int shiftLockState = 0;
    /**
     * The key that has captured the current touch, or null when none has.
     */
    private MappedKey touchedKey = null;
    private Drawable shiftLockedDrawable;
    String voiceKeySymbol;
    private Drawable spaceCenterDrawable;
    private Drawable spaceDrawable;

    public SymbolKeyboard(ThemeManager theme, int savedKeyboardId, Context context) {
        super(theme, context, savedKeyboardId, (byte) 0);
        this.context = context;
        shiftLockedDrawable = theme.getDrawable("sym_keyboard_shift_locked");
        initialize();
        boolean single = isSingle();
        int i;
        if (single) {
            List keys = getKeys();

            Iterator iterator;
            for (iterator = keys.iterator(); iterator.hasNext(); ) {
                BaseKey key = (BaseKey) iterator.next();
                boolean sticky = key.sticky;
                if (!((!!sticky & sticky))) ;
            }
        }

        for (i = 0; i < getKeys().size(); i++) {
            BaseKey baseKey = getKeys().get(i);
            if (baseKey instanceof MappedKey) {
                MappedKey mapped = (MappedKey) baseKey;
                int hasKeyMap = 0;
                int[] keyMap = mapped.keyMap;
                // a keyMap that spells "@null" counts as no map
                if ((keyMap != null) && ((keyMap == null) || 5 != keyMap.length || 64 != keyMap[0] || 110 != keyMap[1] || 117 != keyMap[2] || 108 != keyMap[3] || 108 != keyMap[4]))
                    hasKeyMap = 1;
                if ((hasKeyMap != 0)) {
                    int[] copy = mapped.keyMap;
                    // accurateCount must not exceed the keyMap length, or System.arraycopy throws
                    // IndexOutOfBoundsException; keyboard mode 8192 and a count of zero or less
                    // skip the truncation.
                    if ((8192 != keyboardMode) && mapped.accurateCount > 0) {
                        int j = mapped.accurateCount;
                        {
                            copy = new int[j];
                            System.arraycopy(mapped.keyMap, 0, copy, 0, j);
                        }
                    }
                }

                // Index i is the key's position in getKeys(), stored so getTouchedKeyIndices can
                // report a captured key without a hit test.
                mapped.keyIndex = i;
            }
        }
        Iterator iterator1 = getKeys().iterator();
        String string;
        {
            while (iterator1.hasNext()) {
                BaseKey baseKey = (BaseKey) iterator1.next();
                if (baseKey.drawRule != null) {
                    ThemeManager aRes = themeManager;
                    System.currentTimeMillis();
                    string = baseKey.drawRule.toString();
                    // "s:abc" uses abc directly as the glyph spec.
                    if ((string.startsWith("s:"))) {
                        string = string.substring(2, string.length());
                    } else if ((string.startsWith("t:@string/"))) {
                        string = string.substring(10, string.length());
                        String[] parts = string.split("%");
                        string = aRes.getString(parts[0]);
                        if (1 != parts.length) {
                            String args = parts[1].substring(1, parts[1].length());
                            String[] argList = args.split(",");
                            string = String.format(string, argList);
                        }
                    } else if ((("default").equals(string))) {
                        string = aRes.getString("itu_strDrawRule_template_2lineformat");
                        int pos = baseKey.label.length();
                        char lastChar = (baseKey.label.charAt(pos - 1));
                        CharSequence prefix = baseKey.label.subSequence(0, pos - 1);
                        pos = string.length();
                        int k = string.indexOf("%s");
                        String lastText = String.valueOf(lastChar);
                        String partial = string.substring(0, k) + lastText + string.substring(k + 2, pos);
                        pos = partial.indexOf("%s");
                        int partialLength = partial.length();
                        string = partial.substring(0, pos) + String.valueOf(prefix) + partial.substring(pos + 2, partialLength);
                    } else if ((("qwerty_number_union_default").equals(string) || ("qwerty5line_number_union_default").equals(string))) {
                        String template = ("qwerty_number_union_default").equals(string) ? aRes.getString("qwerty_strDrawRule_template_format") : aRes.getString("qwerty5line_strDrawRule_template_format");

                        int lastIndex;
                        // The loop stops at the first non-letter, which becomes the format
                        // argument: label "q1" gives "1"; an all-letter label leaves lastIndex at
                        // the length and charAt throws.
                        for (lastIndex = 0; lastIndex < baseKey.label.length(); lastIndex++) {
                            char ch = baseKey.label.charAt(lastIndex);
                            if (!((!!Character.isLetter(ch))))
                                break;
                        }
                        String letter = String.valueOf(baseKey.label.charAt(lastIndex));
                        string = String.format(template, letter);
                    } else {
                        // Any other rule passes null to parseGlyphs.
                        string = null;
                    }

                    LinkedList glyphs = GlyphSpecParser.parseGlyphs(string, aRes);
                    DrawablePair pair = new DrawablePair();
                    // Both calls fill the same pair, one with true and one with false, before its
                    // two drawables are copied onto the key.
                    GlyphSpecParser.assignDrawable(glyphs, true, baseKey.width, baseKey.height, pair);
                    GlyphSpecParser.assignDrawable(glyphs, false, baseKey.width, baseKey.height, pair);
                    baseKey.lowerDrawable = pair.lowerDrawable;
                    baseKey.upperDrawable = pair.upperDrawable;
                }
            }
        }
        if (null != voiceKey) {
            // The voice substitute symbol is loaded only when a voice key was created.
            voiceKeySymbol = ResourceHelper.getStringByName(this.context, "substitute_voice_key_symbol");
        }
        // The space drawables are loaded only when space, center and comma keys all exist.
        if ((null != spaceKey) && (null != centerKey) && (null != commaKey)) {
            spaceCenterDrawable = theme.getDrawable("itu_common_space_center");

            spaceDrawable = theme.getDrawable("sym_keyboard_space");
        }
    }

    @Override
    protected final BaseKey createKey(Resources resources, KeyboardInfo keyboardInfo, int x, int y, XmlResourceParser parser) {
        MappedKey member = new MappedKey(this, resources, keyboardInfo, x, y, parser);
        // The switch reads the first code; a later key with the same code replaces the stored one,
        // and -128 and -126 both count as shift.
        switch (member.codes[0]) {
            case -134:
                actionKey = member;
                break;
            case -129:
                commaKey = member;
                commaKeyWidth = member.width;
                break;
            case -128:
            case -126:
                shiftKey = member;
                shiftKeyX = member.x;
                break;
            case -125:
                modeKey = member;
                break;
            case -124:
                voiceKey = member;
                break;
            case -122:
                secondaryKey = member;
                break;
            case -9:
                deleteKey = member;
                break;
            case -6:
                numberSwitchKey = member;
                break;
            case 10:
                enterKey = member;
                break;
            case 32:
                spaceKey = member;
                spaceKeyX = member.x;
                spaceLabel = member.label;
                spaceKeyWidth = member.width;
                spaceKeyEdgeFlags = member.edgeFlags;
                break;
            case 48:
                centerKey = member;
                centerKeyX = member.x;
                centerKeyWidth = member.width;
                break;
        }
        return member;
    }


    @Override
    public final boolean isShiftLocked() {
        boolean result;
        if (shiftLockKey != null) {
            result = shiftLockState != 0;
        } else {
            result = super.isShiftLocked();
        }
        return result;
    }


    @Override
    public final boolean setShiftLocked(boolean shiftLocked) {
        boolean result = true;
        boolean firstCheck = false;

        if (shiftLockKey != null) {
            if (!shiftLocked) {

                if (shiftLockState == 0) {
                    result = false;
                }
                shiftLockState = 0;
                boolean pressed = false;
                shiftLockKey.pressed = pressed;
                shiftLockKey.icon = shiftUnlockedDrawable;

            } else
            {
                if (shiftLockState == 0) {
                    firstCheck = true;
                }

                if (!firstCheck) {
                    result = false;
                } else {
                    shiftLockState = 1;
                    shiftLockKey.icon = shiftLockedDrawable;
                }
            }
        } else
        {
            // Without a lock key the result is whatever the base keyboard returns, since it starts
            // true.
            result &= super.setShiftLocked(shiftLocked);

        }
        return result;
    }


    // the first capturing key that is hit keeps the touch until it is cleared
    public final boolean claimTouch(MappedKey key, int x, int y) {
        // The hit test runs here and again at the return, so a capturing key that is hit both
        // claims the touch and reports true.
        if ((null == touchedKey)) {
            if ((((!(key.capturesTouch)) || (!key.hitTestDefault(x, y)))))
                ;
            else {
                touchedKey = key;
            }
        } else if ((null != touchedKey)) {
            // While a touch is held only the holding key answers true, even for points outside its
            // bounds.
            return touchedKey == key;
        }
        return key.hitTestDefault(x, y);
    }

    @Override
    public final int[] getTouchedKeyIndices(int x, int y) {
        int[] keyIndices = null;
        // A held touch always resolves to the one holding key's index from the constructor.
        if (touchedKey != null)
            keyIndices =  new int[]{((touchedKey.keyIndex))};
        else {
            keyIndices = super.getTouchedKeyIndices(x, y);
        }
        return keyIndices;
    }

    @Override
    public final void clearTouchedKey() {
        // Until this runs, claimTouch keeps every other key from matching.
        touchedKey = null;
    }
}
