package com.hi.emojikeyboard.ui.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.hi.emojikeyboard.R;
import com.hi.emojikeyboard.XmlIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.glyph.DisplayStrategyHolder;
import app.glyph.KeyLayout;
import app.glyph.KeyStateSets;
import app.glyph.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class BaseKeyboardTest {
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
     * The tab row XML: widths are shares of the screen width, the height that of the key
     * metrics, and key codes, labels and edge flags come from the XML.
     */
    @Test
    public void xmlKeyboardLaysOutRowOfKeys() {
        BaseKeyboard keyboard = new BaseKeyboard(theme, activity, XmlIds.emojiKeyboard);
        KeyLayout metrics = ThemeManager.computeKeyMetrics(activity);
        List<BaseKey> keys = keyboard.getKeys();
        int tabWidth = (int) (metrics.width * 0.1428f);

        assertEquals(7, keys.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(-164 - i, keys.get(i).codes[0]);
            assertEquals(i * tabWidth, keys.get(i).x);
            assertEquals(tabWidth, keys.get(i).width);
            assertEquals(metrics.keyHeight, keys.get(i).height);
        }
        BaseKey delete = keys.get(6);
        assertEquals(-9, delete.codes[0]);
        assertEquals("\u232B", delete.label.toString());
        assertEquals((int) (metrics.width * 0.1432f), delete.width);
        assertEquals(delete.x + delete.width, keyboard.getWidthPx());
        assertTrue(keyboard.getWidthPx() <= metrics.width);
        assertEquals(metrics.keyHeight, keyboard.getHeightPx());
        assertEquals(BaseKey.EDGE_LEFT | BaseKey.EDGE_TOP | BaseKey.EDGE_BOTTOM, keys.get(0).edgeFlags);
        assertEquals(BaseKey.EDGE_TOP | BaseKey.EDGE_BOTTOM, keys.get(1).edgeFlags);
    }

    /**
     * One key per code point (an emoji outside the BMP is one key), rows filled up to the screen
     * width less the padding.
     */
    @Test
    public void charactersFormWrapsOneKeyPerCodePoint() {
        StringBuilder emoji = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            emoji.appendCodePoint(0x1F600 + i);
        }
        BaseKeyboard page = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, emoji, 0);
        KeyLayout metrics = ThemeManager.computeKeyMetrics(activity);
        List<BaseKey> keys = page.getKeys();
        BaseKey eighth = keys.get(7);

        assertEquals(10, keys.size());
        assertArrayEquals(new int[]{0x1F600 + 7}, eighth.codes);
        assertEquals(new String(Character.toChars(0x1F600 + 7)), eighth.text.toString());
        assertEquals(0, eighth.x);
        assertEquals(metrics.keyHeight, eighth.y);
        assertEquals(7 * keys.get(0).width, page.getWidthPx());
        assertEquals(2 * metrics.keyHeight, page.getHeightPx());

        BaseKeyboard padded = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, emoji, keys.get(0).width);
        assertEquals(0, padded.getKeys().get(6).x);
    }

    /**
     * A key holds a touch inside it, and one beyond a side that is on the keyboard's edge.
     */
    @Test
    public void keyContainsTouchInsideAndBeyondEdges() {
        BaseKeyboard keyboard = new BaseKeyboard(theme, activity, XmlIds.emojiKeyboard);
        BaseKey first = keyboard.getKeys().get(0);
        BaseKey second = keyboard.getKeys().get(1);

        assertTrue(first.containsTouch(first.x, first.y));
        assertTrue(!first.containsTouch(second.x, 0));
        assertTrue(second.containsTouch(second.x, 0));
        assertTrue(first.containsTouch(-10, -10));
        assertTrue(!second.containsTouch(second.x - 1, first.height / 2));
        assertTrue(second.containsTouch(second.x + 1, first.height + 10));
    }

    /**
     * Plain, functional and sticky keys report distinct states, pressed or not; the default key
     * background gives each its own colour and the key text colour is amber on functional keys.
     */
    @Test
    public void keyStatesPickBackgroundsAndTextColours() {
        BaseKeyboard keyboard = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, "a", 0);
        BaseKey plain = keyboard.getKeys().get(0);
        BaseKey delete = new BaseKeyboard(theme, activity, XmlIds.emojiKeyboard).getKeys().get(6);
        BaseKey sticky = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, "b", 0).getKeys().get(0);
        sticky.sticky = true;
        Drawable background = activity.getResources().getDrawable(R.drawable.btn_keyboard_key);
        Set<Integer> colours = new HashSet<>();

        for (BaseKey key : new BaseKey[]{plain, delete, sticky}) {
            background.setState(key.getKeyStates());
            colours.add(colourOf(background));
            key.press();
            background.setState(key.getKeyStates());
            colours.add(colourOf(background));
            key.setHighlight(true);
        }
        assertArrayEquals(BaseKey.STATE_NORMAL, plain.getKeyStates());
        assertArrayEquals(BaseKey.STATE_FUNCTION, delete.getKeyStates());
        // Released inside, the sticky key latched; released outside, it stays as it is.
        assertArrayEquals(BaseKey.STATE_CHECKED, sticky.getKeyStates());
        background.setState(sticky.getKeyStates());
        colours.add(colourOf(background));
        sticky.press();
        sticky.setHighlight(false);
        assertArrayEquals(BaseKey.STATE_CHECKED, sticky.getKeyStates());
        assertEquals(7, colours.size());

        int text = theme.getColorStateList("key_text_color").getColorForState(BaseKey.KEY_STATE, 0);
        int functional = theme.getColorStateList("key_text_color").getColorForState(KeyStateSets.FUNCTIONAL, 0);
        assertEquals(0xFFFFFFFF, text);
        assertNotEquals(text, functional);
    }

    private static int colourOf(Drawable stateList) {
        return ((GradientDrawable) stateList.getCurrent()).getColor().getDefaultColor();
    }
}
