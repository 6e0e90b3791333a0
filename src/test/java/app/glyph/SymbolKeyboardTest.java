package app.glyph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hi.emojikeyboard.XmlIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class SymbolKeyboardTest {
    private Activity activity;
    private ThemeManager theme;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        theme = new ThemeManager(activity, activity.getApplicationContext());
        DisplayStrategyHolder.initDisplayStrategy(activity);
        theme.loadCurrentTheme();
    }

    /**
     * A capturing key that a touch begins on keeps it: the keyboard offers only that key and it
     * holds touches outside it, until the touch is cleared.
     */
    @Test
    public void capturingKeyKeepsTouchUntilCleared() {
        SymbolKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        MappedKey first = (MappedKey) keyboard.getKeys().get(0);
        MappedKey fourth = (MappedKey) keyboard.getKeys().get(3);
        first.capturesTouch = true;
        int y = first.height / 2;

        assertTrue(first.containsTouch(first.x + 1, y));
        assertArrayEquals(new int[]{0}, keyboard.getTouchedKeyIndices(fourth.x + 1, y));
        assertTrue(first.containsTouch(fourth.x + 1, y));
        assertFalse(fourth.containsTouch(fourth.x + 1, y));

        keyboard.clearTouchedKey();
        assertEquals(7, keyboard.getTouchedKeyIndices(fourth.x + 1, y).length);
        assertTrue(fourth.containsTouch(fourth.x + 1, y));
        assertFalse(first.containsTouch(fourth.x + 1, y));
    }

    /**
     * A hidden key draws nothing, yet takes touches; a sticky non-modifier key shows the
     * single states.
     */
    @Test
    public void hiddenAndStickyMappedKeys() {
        SymbolKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        MappedKey tab = (MappedKey) keyboard.getKeys().get(1);
        tab.icon = theme.getDrawable("emoji_1");
        assertNotNull(tab.getDrawable(false));
        tab.hidden = true;
        assertNull(tab.getDrawable(false));
        assertTrue(tab.containsTouch(tab.x + 1, 1));

        tab.sticky = true;
        assertArrayEquals(SymbolKeyboard.ENABLED_SINGLE_STATE, tab.getKeyStates());
        tab.toggleLatched(true);
        assertArrayEquals(SymbolKeyboard.SINGLE_PRESSED_STATE, tab.getKeyStates());
    }

    /**
     * A glyph spec gives glyphs of text or a theme drawable, each at a place given as a share of
     * the key (or a theme fraction) in a colour and size; its drawables take the key's size.
     */
    @Test
    public void glyphSpecsBecomeKeySizedDrawables() {
        LinkedList glyphs = GlyphSpecParser.parseGlyphs(
                "x=0.25,y=0.75,color=#ff0000,fontsize=12(A)x=@fraction/text_Shadow_Radius,y=0.5(@drawable/key_zone)", theme);
        DrawablePair pair = new DrawablePair();
        GlyphSpecParser.assignDrawable(glyphs, true, 120, 90, pair);
        GlyphSpecParser.assignDrawable(glyphs, false, 120, 90, pair);

        assertEquals(2, glyphs.size());
        GlyphSpec text = (GlyphSpec) glyphs.get(0);
        assertEquals("A", text.text);
        assertEquals(0.25f, text.positionX, 0f);
        assertEquals(0.75f, text.positionY, 0f);
        assertEquals(0xff0000, text.color);
        assertEquals((int) (12 * activity.getResources().getDisplayMetrics().density), text.textSize);
        GlyphSpec icon = (GlyphSpec) glyphs.get(1);
        assertEquals(theme.getFraction("text_Shadow_Radius"), icon.positionX, 0f);
        assertNotNull(icon.icon);
        assertEquals(120, pair.lowerDrawable.getIntrinsicWidth());
        assertEquals(90, pair.upperDrawable.getIntrinsicHeight());
    }
}
