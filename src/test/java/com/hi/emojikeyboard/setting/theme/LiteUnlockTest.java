/*
 * Checks in one run that an owned lite item unlocks the app. Setting up the purchase screen with
 * the item marked owned stores its enabled flag. A keyboard started past the trial limit then
 * still types into a text field, and the theme list applies a built-in theme of another edition
 * without any dialog. The tear-down resets the static owned set and the static config fields the
 * test writes, so a later test starts unowned with a zero count.
 */
package com.hi.emojikeyboard.setting.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.inputmethodservice.InputMethodService;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.EmojiKeyboardService;
import com.hi.emojikeyboard.setting.IapActivity;
import com.hi.emojikeyboard.ui.frame.KeyboardListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.glyph.ResourceHelper;
import iab.IabHelper;

/**
 * The lite item, once the store reports it owned (only a test can make it so), is stored as the
 * encrypted flag and unlocks the keyboard past the trial limit and the other built-in themes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteUnlockTest {

    /**
     * The item name is passed both to the billing helper and to ResourceHelper.isEnabled, so both
     * refer to the same stored flag.
     */
    private static final String LITE = "com.hi.emojikeyboard.lite.paid";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        IabHelper.clearOwnedForTest();
        AppConfig.litePaid = false;
        AppConfig.sentCount = 0;
    }

    @Test
    public void ownedItemInInventoryUnlocksKeyboardAndThemes() {
        // Marked before the activity is set up, because the inventory query answers at once with
        // whatever the owned set holds at that moment.
        IabHelper.markOwnedForTest(LITE);
        Robolectric.buildActivity(IapActivity.class).setup();
        assertTrue(ResourceHelper.isEnabled(app, LITE));

        // The keyboard reads the stored flag when it starts; past the trial limit a tap still sends.
        AppConfig.litePaid = false;
        // Storing exactly TRIAL_LIMIT as the sent count is what makes isLimitReached true once the
        // keyboard starts.
        ResourceHelper.putIntPref(app, "KEY_SENT_COUNT", AppConfig.TRIAL_LIMIT);
        EditText field = new EditText(app);
        EditorInfo info = new EditorInfo();
        // The service writes through this connection, so text it sends lands in field and can be
        // read back.
        InputConnection ic = field.onCreateInputConnection(info);
        InputMethodService ime = Robolectric.buildService(EmojiKeyboardService.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
        View input = ime.onCreateInputView();
        ime.onStartInputView(info, false);
        // Runs the work that starting the input view posted to the main looper, before the limit
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.isLimitReached());
        ((KeyboardListener) findPager(input).getAdapter()).onTextInput("\uD83D\uDE00");
        // Equal text shows the send went through even though the limit was reached.
        assertEquals("\uD83D\uDE00", field.getText().toString());

        // The theme screen applies a built-in theme of another edition instead of offering a purchase.
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        int pos = -1;
        // Keeps the last matching row; pos stays -1 when no row matches.
        for (int i = 0; i < theme.adapter.displayedItems.size(); i++) {
            ThemeItem item = (ThemeItem) theme.adapter.displayedItems.get(i);
            // A match is an available item row whose package is this app but whose prefix is not
            // the current edition's, that is, a built-in theme of another edition.
            if (item.itemType == ThemeItem.ITEM_TYPE_ITEM && item.isAvailable
                    && TextUtils.equals(item.packageName, app.getPackageName())
                    && !TextUtils.equals(item.themePrefix, AppConfig.edition.getThemePrefix())) {
                pos = i;
            }
        }
        assertTrue("no locked built-in theme listed", pos >= 0);
        theme.adapter.selectItem(pos);
        // The sale offer appears as an alert dialog, so the absence of any dialog means no
        // purchase was offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(((ThemeItem) theme.adapter.displayedItems.get(pos)).key,
                ResourceHelper.getStringPref(app, "KEY_THEME_NAME", ""));
    }

    /**
     * Depth-first search of the input view that returns the first ViewPager in child order, or
     * null when the tree has none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
