/*
 * Exercises the Setting preference screen by clicking its list rows: entries that start other
 * activities, the emoji style and padding dialogs, and the two-step input method setup dialog.
 * click finds a preference by key in the list adapter and clicks its row. installMarket lets store
 * intents resolve. enableOurKeyboard makes the shadow input method manager report this keyboard as
 * enabled. nextStarted consumes the recorded started activities one at a time.
 */
package com.hi.emojikeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.ListPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hi.emojikeyboard.EmojiKeyboardService;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.setting.theme.Theme;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private ActivityController<Setting> controller;
    private Setting setting;

    @Before
    public void setUp() {
        // The static refresh stamp is cleared before the activity is created, so each test starts
        // from the same sync state.
        ConfigSync.lastRefreshTime = 0;
        controller = Robolectric.buildActivity(Setting.class).setup();
        setting = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the preference's row of the settings list, as a finger does. */
    private void click(String key) {
        ListView list = setting.getListView();
        ListAdapter adapter = list.getAdapter();
        // Row positions come from the adapter, which is what performItemClick takes.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private Intent nextStarted() {
        return shadowOf(setting).getNextStartedActivity();
    }

    /** The store app; store pages open only where it is installed (a network is up by default). */
    public static void installMarket(Context context) {
        // A package name and an ApplicationInfo are enough for the package manager to report the
        // store as installed.
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.applicationInfo = new ApplicationInfo();
        vending.applicationInfo.packageName = vending.packageName;
        shadowOf(context.getPackageManager()).installPackage(vending);
    }

    @Test
    public void entriesOpenThemesGuideShareRateAndFeedback() {
        click("KEY_THEME");
        assertEquals(new ComponentName(setting, Theme.class), nextStarted().getComponent());

        click("KEY_GUIDE");
        assertEquals(Guide.class.getName(), nextStarted().getComponent().getClassName());

        click("KEY_SHARE");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(setting.getPackageName()));

        click("KEY_RATE");
        // Without the store installed, rate starts nothing.
        assertNull(nextStarted());
        installMarket(setting);
        click("KEY_RATE");
        assertEquals("market://search?q=pname:" + setting.getPackageName(), nextStarted().getDataString());

        click("KEY_FEEDBACK");
        // Feedback goes through a chooser that wraps a SENDTO intent.
        Intent feedback = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
    }

    @Test
    public void emojiStyleDialogStoresTheChosenStyle() {
        // iphone is the style when nothing is stored.
        assertEquals("iphone", Setting.getEmojiStyle(setting));
        click("KEY_EMOJI_STYLE_DIALOG");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListView styles = findList(dialog.getWindow().getDecorView());
        assertEquals(4, styles.getAdapter().getCount());
        // The row at index 2 stores kk, and the choice closes the dialog.
        styles.performItemClick(styles.getAdapter().getView(2, null, styles), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("kk", Setting.getEmojiStyle(setting));
        assertFalse(dialog.isShowing());
    }

    private static ListView findList(View view) {
        // Searches depth first and returns the first ListView it meets, or null when the tree has
        // none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void paddingChoiceShowsAsSummaryAndReachesTheKeyboardInPixels() {
        ListPreference left = (ListPreference) setting.findPreference("KEY_PADDING_LEFT");
        assertEquals("None", left.getSummary());
        click("KEY_PADDING_LEFT");
        ListView values = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The row is found by its value, so a change in entry order does not shift it.
        int eight = left.findIndexOfValue("8");
        values.performItemClick(values.getAdapter().getView(eight, null, values), eight, eight);
        ShadowLooper.idleMainLooper();
        assertEquals("8 dp", left.getSummary());

        // The keyboard started after the choice pads its panel by it.
        EmojiKeyboardService ime = Robolectric.buildService(EmojiKeyboardService.class).create().get();
        // The service reads the padding in dp and applies it in pixels. For example, at density
        // 1.5, 8 dp becomes 12 px.
        View panel = ime.onCreateInputView().findViewById(ViewIds.background);
        float density = setting.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(8 * density), panel.getPaddingLeft());
    }

    @Test
    public void setupDialogStepsOpenSystemSettingsThenThePicker() {
        // The click creates imeHelper and shows its dialog.
        click("KEY_SETUP");
        ImeSetupDialog helper = setting.imeHelper;
        assertNotNull(helper);
        assertTrue(helper.dialog.isShowing());

        // Step 1: the system's input-method settings.
        helper.enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
        // The poll brings the settings back once the keyboard is enabled.
        enableOurKeyboard();
        // The 200 ms idle lets the enabled-state poll see this keyboard and start Setting again.
        // The enable button is then disabled.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Setting.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(helper.enableButton.isEnabled());

        // Step 2: the picker, through the transparent activity, for result 2.
        helper.defaultButton.performClick();
        // The dialog closes at once, and the picker starts after a delay.
        assertFalse(helper.dialog.isShowing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(TransparentActivity.class.getName(), picker.getComponent().getClassName());

        ActivityController<TransparentActivity> transparent = Robolectric.buildActivity(TransparentActivity.class, picker).setup();
        // Focus shows the picker; focus back from the closed picker ends with a result.
        transparent.windowFocusChanged(true);
        // The first focus gain shows the picker and keeps the activity open. Losing focus to the
        // picker and regaining it after the picker closes finishes with RESULT_OK.
        assertFalse(transparent.get().isFinishing());
        transparent.windowFocusChanged(false);
        transparent.windowFocusChanged(true);
        assertTrue(transparent.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(transparent.get()).getResultCode());
        // Still not the default: the dialog comes back.
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, null);
        // The result brings the dialog back while this keyboard is still not the default.
        assertTrue(helper.dialog.isShowing());

        // Once this keyboard is the default, the dialog goes.
        Settings.Secure.putString(setting.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                setting.getPackageName() + "/com.hi.emojikeyboard.EmojiKeyboardService");
        // Resuming checks the default input method again and drops the helper once it is this
        // keyboard.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(setting.imeHelper);
    }

    private void enableOurKeyboard() {
        // InputMethodInfo is built from a ResolveInfo whose ServiceInfo names this package's
        // service.
        ServiceInfo service = new ServiceInfo();
        service.packageName = setting.getPackageName();
        service.name = "com.hi.emojikeyboard.EmojiKeyboardService";
        service.applicationInfo = setting.getApplicationInfo();
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = service;
        InputMethodInfo info = new InputMethodInfo(resolve, false, null, Collections.emptyList(), 0, false);
        // The shadow manager now lists this keyboard as the only enabled input method.
        shadowOf((InputMethodManager) setting.getSystemService(InputMethodManager.class))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
    }
}
