package com.hi.emojikeyboard.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hi.emojikeyboard.R;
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
import app.glyph.SymbolKeyboard;
import app.glyph.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {
    private static final String CAT = "\uD83D\uDC31";
    private static final String DOG = "\uD83D\uDC36";

    private Activity activity;
    private ThemeManager theme;
    private final List<String> calls = new ArrayList<>();

    private final KeyboardListener listener = new KeyboardListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            calls.add("key " + primaryCode);
        }

        @Override
        public void onKeyPressed(int primaryCode) {
            calls.add("pressed " + primaryCode);
        }

        @Override
        public void onKeyReleased(int primaryCode) {
            calls.add("released " + primaryCode);
        }

        @Override
        public void onTextInput(CharSequence text) {
            calls.add("text " + text);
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

    private KeyboardView show(BaseKeyboard keyboard, AttributeSet attrs) {
        KeyboardView view = new KeyboardView(activity, attrs);
        view.applyTheme(theme);
        view.setKeyboard(keyboard);
        view.setListener(listener);
        activity.setContentView(view);
        idle(0);
        return view;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(KeyboardView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent me = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(me);
    }

    private static void tap(KeyboardView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        idle(20);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(0);
    }

    private static BaseKey keyWithCode(BaseKeyboard keyboard, int code) {
        for (BaseKey key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    @Test
    public void tapSendsPressedKeyReleased() {
        BaseKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        KeyboardView view = show(keyboard, null);
        BaseKey delete = keyWithCode(keyboard, -9);

        tap(view, delete.x + delete.width / 2f, delete.height / 2f);

        assertEquals(Arrays.asList("pressed -9", "key -9", "released -9"), calls);
    }

    @Test
    public void textKeySendsItsText() {
        BaseKeyboard page = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, CAT + DOG, 0);
        KeyboardView view = show(page, null);
        BaseKey dog = page.getKeys().get(1);

        tap(view, dog.x + dog.width / 2f, dog.height / 2f);

        assertEquals(Arrays.asList("pressed " + DOG.codePointAt(0), "text " + DOG, "released -1"), calls);
    }

    /**
     * The tab row: a touch inside a key hits it, its left edge belongs to it, and a touch beyond
     * the keyboard's outer edges hits the key on that edge.
     */
    @Test
    public void touchHitsContainingOrEdgeKey() {
        BaseKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        KeyboardView view = show(keyboard, null);
        BaseKey third = keyWithCode(keyboard, -166);
        BaseKey delete = keyWithCode(keyboard, -9);

        tap(view, third.x, third.height - 1);
        tap(view, third.x - 1, 1);
        tap(view, delete.x + delete.width + 3, delete.height / 2f);
        tap(view, -3, -3);

        assertEquals(Arrays.asList("key -166", "key -165", "key -9", "key -164"), keysSent());
    }

    private List<String> keysSent() {
        List<String> keys = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith("key ")) {
                keys.add(call);
            }
        }
        return keys;
    }

    @Test
    public void heldRepeatableKeyRepeatsUntilReleased() {
        BaseKeyboard keyboard = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, activity);
        KeyboardView view = show(keyboard, null);
        BaseKey delete = keyWithCode(keyboard, -9);
        delete.hasLongPress = true;
        float x = delete.x + delete.width / 2f;
        float y = delete.height / 2f;

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(1, keysSent().size());
        idle(1000);
        int held = keysSent().size();
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(1000);

        assertTrue("repeats while held: " + held, held >= 5);
        assertEquals(held, keysSent().size());
        assertEquals("key -9", keysSent().get(held - 1));
    }

    /**
     * A long press on a page key with popup characters opens the popup keyboard with the finger on
     * the character under it; the finger slides to the first character and is lifted there, and
     * that character is sent.
     */
    @Test
    public void longPressOpensPopupAndSendsChosenCharacter() {
        BaseKeyboard page = new BaseKeyboard(theme, activity, XmlIds.emojiTemplate, CAT + DOG + CAT, 0);
        BaseKey key = page.getKeys().get(1);
        key.popupFlags = XmlIds.emojiTemplate;
        key.popupText = DOG + CAT;
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.popupLayout, "@layout/keyboard_popup").build();
        KeyboardView view = show(page, attrs);
        float x = key.x + key.width / 2f;
        float y = key.height / 2f;

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        idle(1000);
        assertTrue(view.popupShowing);
        touch(view, MotionEvent.ACTION_MOVE, 0, y);
        idle(100);
        touch(view, MotionEvent.ACTION_UP, 0, y);
        idle(0);

        assertEquals(Arrays.asList("pressed " + DOG.codePointAt(0), "pressed " + CAT.codePointAt(0),
                "text " + DOG, "released -1"), calls);
        assertFalse(view.popupShowing);
    }
}
