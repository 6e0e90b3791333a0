/*
 * Tests the keyboard view's touch handling and the glyph spec colour parser. Each touch test loads
 * the current theme, shows a keyboard in a plain activity and feeds MotionEvents straight into
 * onTouchEvent, advancing the paused main looper by hand. The listener records each onKey call as
 * "key <code>" so that the whole sequence can be compared at the end.
 */
package com.hi.emojikeyboard.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.hi.emojikeyboard.XmlIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.glyph.DisplayStrategyHolder;
import app.glyph.GlyphSpec;
import app.glyph.GlyphSpecParser;
import app.glyph.SymbolKeyboard;
import app.glyph.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {
    private Activity activity;
    private ThemeManager theme;
    private final List<String> keysSent = new ArrayList<>();

    /**
     * Only onKey records anything; press, release and text input are ignored, and isRepeatable
     * answers false.
     */
    private final KeyboardListener listener = new KeyboardListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            keysSent.add("key " + primaryCode);
        }

        @Override
        public void onKeyPressed(int primaryCode) {
        }

        @Override
        public void onKeyReleased(int primaryCode) {
        }

        @Override
        public void onTextInput(CharSequence text) {
        }

        @Override
        public boolean isRepeatable() {
            return false;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        theme = new ThemeManager(activity, activity.getApplicationContext());
        DisplayStrategyHolder.initDisplayStrategy(activity);
        theme.loadCurrentTheme();
    }

    /**
     * The theme is applied before the keyboard and the listener are set; setting the view as
     * content attaches it so it gets laid out, and idle(0) runs any tasks already due.
     */
    private KeyboardView show(BaseKeyboard keyboard) {
        KeyboardView view = new KeyboardView(activity, null);
        view.applyTheme(theme);
        view.setKeyboard(keyboard);
        view.setListener(listener);
        activity.setContentView(view);
        idle(0);
        return view;
    }

    /**
     * Advances the main looper's clock by ms and runs each task that falls due, so timed work runs
     * only when a test allows it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Down time and event time are both now and meta state is 0; onTouchEvent is called directly,
     * skipping dispatch, so the coordinates are in the view's own space.
     */
    private static void touch(KeyboardView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent me = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(me);
    }

    /**
     * Sends down, lets 20 ms of looper time pass, sends up, then runs any tasks already due.
     */
    private static void tap(KeyboardView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        idle(20);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(0);
    }

    /**
     * Returns the first key whose primary code matches; a missing code fails the test with an
     * AssertionError.
     */
    private static BaseKey keyWithCode(BaseKeyboard keyboard, int code) {
        for (BaseKey key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /**
     * The tab row: a touch inside a key hits it, its left edge belongs to it, and a touch beyond
     * the keyboard's outer edges hits the key on that edge.
     */
    @Test
    public void touchHitsContainingOrEdgeKey() {
        BaseKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        KeyboardView view = show(keyboard);
        BaseKey third = keyWithCode(keyboard, -166);
        BaseKey delete = keyWithCode(keyboard, -9);

        // Just inside the bottom of the third key, at its left edge, which counts as its own, so
        // the tap sends -166.
        tap(view, third.x, third.height - 1);
        // One pixel left of that edge falls to the key on its left, which sends -165.
        tap(view, third.x - 1, 1);
        // Three pixels past the right edge of delete, the key on that edge, still hits delete.
        tap(view, delete.x + delete.width + 3, delete.height / 2f);
        // Beyond the top-left corner, the key on that edge is hit and sends -164.
        tap(view, -3, -3);

        assertEquals(Arrays.asList("key -166", "key -165", "key -9", "key -164"), keysSent);
    }

    /** A key glyph's hex colour: six digits are opaque, eight carry their own alpha. */
    @Test
    public void glyphColoursReadSixAndEightHexDigits() {
        // Two glyphs are parsed: "#ff0000" has six digits and gets alpha FF, giving 0xFFFF0000,
        // while "#80ff0000" keeps its own alpha of 80, giving 0x80FF0000.
        List glyphs = GlyphSpecParser.parseGlyphs("fontsize=9,color=#ff0000(a)fontsize=9,color=#80ff0000(b", theme);
        assertEquals(0xFFFF0000, ((GlyphSpec) glyphs.get(0)).color);
        assertEquals(0x80FF0000, ((GlyphSpec) glyphs.get(1)).color);
    }
}
