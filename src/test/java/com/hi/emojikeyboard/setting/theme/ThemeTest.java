/*
 * Drives the theme list screen under Robolectric and checks its rows and headers, which theme name
 * a click stores, and the purchase dialog for another edition's theme. It also checks that plugin
 * packages join and leave the list through package broadcasts, that plugins are refused for
 * version reasons, and that a key colour is read from an installed theme package. Each test opens
 * the activity through open(), which waits for the adapter's loader thread, and finds rows by
 * display name with position(). installPlugin builds a real apk with aapt and registers it with
 * the shadow package manager.
 */
package com.hi.emojikeyboard.setting.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.hi.emojikeyboard.R;
import com.hi.emojikeyboard.setting.IapActivity;
import com.hi.emojikeyboard.setting.Setting;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.glyph.DisplayStrategyHolder;
import app.glyph.ResourceHelper;
import app.glyph.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * Package name of the plugin that the list offers as "Neon" before it is installed;
     * installPlugin lists it as "Neon plugin".
     */
    private static final String NEON = "com.hi.emojikeyboard.plugin.theme.neon.lite";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins the adapter's loader thread before idling the main looper, so the results it posted
     * get applied; idling first could run before they are posted and leave the list incomplete.
     */
    private Theme open() throws InterruptedException {
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        theme.adapter.loaderThread.join();
        ShadowLooper.idleMainLooper();
        return theme;
    }

    /**
     * Linear search by display name that returns -1 when no row has the name; click and checked
     * pass that value on as a row index, so callers must name a listed row.
     */
    private static int position(Theme theme, String name) {
        for (int i = 0; i < theme.adapter.displayedItems.size(); i++) {
            ThemeItem item = (ThemeItem) theme.adapter.displayedItems.get(i);
            if (name.equals(item.displayName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * performItemClick with no view goes through the list's item click listener; the looper is
     * idled so that dialogs, toasts and started activities are recorded before the test asserts on
     * them.
     */
    private static void click(Theme theme, String name) {
        int pos = position(theme, name);
        theme.listView.performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a fresh row from the adapter without a recycled view, so the checkbox shows the
     * adapter's state at the time of the call.
     */
    private static boolean checked(Theme theme, String name) {
        View row = theme.adapter.getView(position(theme, name), null, theme.listView);
        return ((CheckBox) row.findViewById(com.hi.emojikeyboard.ViewIds.theme_checkbox)).isChecked();
    }

    /**
     * Installs a plugin theme package with real resources, built by aapt as a theme maker would:
     * displayName, preview_img, the least app version it needs (minVersion) and any other values.
     */
    private void installPlugin(String pkg, int versionCode, int minAppVersion, String values) throws Exception {
        // Each call gets its own folder from the rule, so several plugins in one test do not
        // overwrite each other's files.
        File dir = tmp.newFolder();
        new File(dir, "res/values").mkdirs();
        new File(dir, "res/drawable").mkdirs();
        write(new File(dir, "AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\"/>");
        // The displayName is always "Neon plugin", whatever pkg is; values is appended raw, so it
        // must be valid resource XML.
        write(new File(dir, "res/values/v.xml"), "<resources><string name=\"displayName\">Neon plugin</string>"
                + "<string name=\"minVersion\">" + minAppVersion + "</string>" + values + "</resources>");
        write(new File(dir, "res/drawable/preview_img.xml"), "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<solid android:color=\"#FF76FF03\"/></shape>");
        File apk = new File(dir, "plugin.apk");
        // Needs aapt on the PATH and the framework resources at this fixed path; start throws if
        // aapt cannot be run, and the exit-code check fails the test if packaging fails.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .directory(dir).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        // sourceDir and publicSourceDir point at the built apk; versionCode is the package version
        // the tests vary, 1 for the outdated case and 5 otherwise.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void listsTheThemesAndStoresTheChosenOne() throws Exception {
        Theme theme = open();
        // The list starts with the installed-themes header at 0, the two built-in themes at 1 and
        // 2, and the more-themes header at 3; with 14 rows in all, ten rows follow that header.
        assertEquals(app.getString(R.string.installed_themes), ((ThemeItem) theme.adapter.getItem(0)).displayName);
        assertEquals(1, position(theme, "Lite"));
        assertEquals(2, position(theme, "iOS 7"));
        assertEquals(app.getString(R.string.more_themes), ((ThemeItem) theme.adapter.getItem(3)).displayName);
        assertEquals(14, theme.adapter.getCount());
        // Nothing chosen yet: the edition's own theme is checked.
        assertTrue(checked(theme, "Lite"));

        click(theme, "Lite");
        // Choosing Lite stores the app's package name with ":lite_" appended.
        assertEquals(app.getPackageName() + ":lite_", Setting.getThemeName(app));
        assertTrue(checked(theme, "Lite"));
        assertFalse(checked(theme, "iOS 7"));

        // A plugin theme that is not installed opens its store page.
        click(theme, "Pink");
        // Before SettingTest.installMarket the click starts no activity; after it, the same click
        // starts a market search for the plugin's package name.
        assertNull(shadowOf(theme).getNextStartedActivity());
        com.hi.emojikeyboard.setting.SettingTest.installMarket(app);
        click(theme, "Pink");
        assertEquals("market://search?q=pname:com.hi.emojikeyboard.plugin.theme.pink.lite",
                shadowOf(theme).getNextStartedActivity().getDataString());
    }

    @Test
    public void liteEditionSellsTheOtherBuiltInTheme() throws Exception {
        Theme theme = open();
        click(theme, "iOS 7");
        // The stored name is still the bare package name, so the click applied nothing and only
        // offered a purchase.
        assertEquals(app.getPackageName(), Setting.getThemeName(app));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Accepting the dialog starts IapActivity with "theme_lite" as its EVENT_VALUE extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent iap = shadowOf(theme).getNextStartedActivity();
        assertEquals(IapActivity.class.getName(), iap.getComponent().getClassName());
        assertEquals("theme_lite", iap.getStringExtra("EVENT_VALUE"));
    }

    @Test
    public void installedPluginJoinsTheListAndLeavesItWhenRemoved() throws Exception {
        Theme theme = open();
        // Before it is installed, the plugin is listed as an offer below the more-themes header.
        int offered = position(theme, "Neon");
        assertTrue(offered > position(theme, app.getString(R.string.more_themes)));

        installPlugin(NEON, 5, 1, "");
        // The broadcast tells the open screen that the package was added, and idling the looper
        // lets the screen rebuild the list.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + NEON)));
        ShadowLooper.idleMainLooper();
        // The offer row is replaced rather than kept: "Neon" is gone and "Neon plugin" now sits
        // above the header.
        assertEquals(-1, position(theme, "Neon"));
        int installed = position(theme, "Neon plugin");
        assertTrue(installed < position(theme, app.getString(R.string.more_themes)));
        click(theme, "Neon plugin");
        // A plugin's stored theme name is its bare package name, with no prefix.
        assertEquals(NEON, Setting.getThemeName(app));

        // The package is removed from the package manager before the broadcast, so the screen no
        // longer finds it when it rebuilds the list.
        shadowOf(app.getPackageManager()).removePackage(NEON);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + NEON)));
        ShadowLooper.idleMainLooper();
        assertEquals(-1, position(theme, "Neon plugin"));
        // Once the plugin is gone, the offer row returns below the header.
        assertTrue(position(theme, "Neon") > 0);
    }

    @Test
    public void outdatedPluginIsRefused() throws Exception {
        // Older than plugin_versions.xml's min: marked, not applied, and a stored choice of it is dropped.
        installPlugin(NEON, 1, 1, "");
        // Stored before open() so the screen sees the outdated choice as it starts; getThemeName
        // then gives the bare app package name.
        ResourceHelper.putStringPref(app, "KEY_THEME_NAME", NEON);
        Theme theme = open();
        assertEquals(app.getPackageName(), Setting.getThemeName(app));
        View row = theme.adapter.getView(position(theme, "Neon plugin"), null, theme.listView);
        // The visible badge marks the outdated row, which stays listed.
        assertEquals(View.VISIBLE, row.findViewById(com.hi.emojikeyboard.ViewIds.theme_badge).getVisibility());
        click(theme, "Neon plugin");
        assertEquals(app.getPackageName(), Setting.getThemeName(app));
    }

    @Test
    public void pluginNeedingANewerAppIsRefusedWithAToast() throws Exception {
        // versionCode 5 passes the plugin version check; going by the toast, it is minVersion 2
        // that makes the app too old here.
        installPlugin(NEON, 5, 2, "");
        Theme theme = open();
        click(theme, "Neon plugin");
        // The toast text is theme_status_message formatted with the app name and the plugin's
        // package name.
        assertEquals(app.getString(R.string.theme_status_message, app.getString(R.string.app_name), NEON),
                ShadowToast.getTextOfLatestToast());
        assertEquals(app.getPackageName(), Setting.getThemeName(app));
    }

    @Test
    public void goThemePartGivesTheKeyTextColor() throws Exception {
        String go = "com.jb.gokeyboard.theme.blue";
        // The resources carry the "blue_" prefix that the stored theme name gives after the colon.
        installPlugin(go, 1, 1, "<color name=\"blue_keyTextColor\">#FF0000FF</color>"
                + "<fraction name=\"blue_key_font_size_scale\">100%</fraction><drawable name=\"blue_emoji_btn_keyboard_key\">#FF000000</drawable>");
        ResourceHelper.putStringPref(app, "KEY_THEME_NAME", go + ":blue_");
        // The same order as in KeyboardViewTest: first the display strategy is initialised, then
        // the current theme is loaded from KEY_THEME_NAME.
        ThemeManager manager = new ThemeManager(app, app);
        DisplayStrategyHolder.initDisplayStrategy(app);
        manager.loadCurrentTheme();
        // key_text_color resolves to the package's blue_keyTextColor, which is #FF0000FF.
        assertEquals(0xFF0000FF, manager.getColorStateList("key_text_color").getDefaultColor());
    }
}
