/*
 * Tests ConfigSync's update notice. The UPDATE value in the analytics config store decides whether
 * a notice is posted. Its two actions are PendingIntents whose saved intents start
 * NotifyActionActivity. The static time stamps that limit refreshes and checks are cleared before
 * each test, so earlier runs cannot block a notice.
 */
package com.hi.emojikeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notices;

    @Before
    public void setUp() {
        ConfigSync.lastRefreshTime = 0;
        ConfigSync.lastUpdateCheckTime = 0;
        notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void onlineConfig(String key, String value) {
        // Writes to the store ConfigSync reads its online values from. commit makes the value
        // visible at once.
        app.getSharedPreferences(analytics.AnalyticsHelper.CONFIG_STORE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private Intent action(Notification notice, int index) {
        // Robolectric keeps the intent a PendingIntent was built from, so an action can be
        // replayed by starting an activity with it.
        return shadowOf(notice.actions[index].actionIntent).getSavedIntent();
    }

    @Test
    public void newerVersionPostsANoticeWhoseActionsOpenTheStoreOrCancelIt() {
        SettingTest.installMarket(app);
        onlineConfig("UPDATE", "2");
        // Idling lets any work posted by refreshConfig run before the notices are counted.
        ConfigSync.refreshConfig(app);
        ShadowLooper.idleMainLooper();
        assertEquals(1, notices.size());
        Notification notice = notices.getAllNotifications().get(0);
        assertEquals(2, notice.actions.length);

        // Action 1 opens this app's store page and finishes. Action 0 cancels the notice and
        // finishes.
        NotifyActionActivity update = Robolectric.buildActivity(NotifyActionActivity.class, action(notice, 1)).setup().get();
        assertEquals("market://search?q=pname:" + app.getPackageName(), shadowOf(update).getNextStartedActivity().getDataString());
        assertTrue(update.isFinishing());

        NotifyActionActivity later = Robolectric.buildActivity(NotifyActionActivity.class, action(notice, 0)).setup().get();
        assertEquals(0, notices.size());
        assertTrue(later.isFinishing());
    }

    @Test
    public void noticeOnlyForANewerVersionOrAnotherAppOnceADay() {
        onlineConfig("UPDATE", "2");
        ConfigSync.showUpdateNotification(app);
        assertEquals("no store app", 0, notices.size());

        SettingTest.installMarket(app);
        // None of these may post a notice: a version that is not newer, a value that is not a
        // number, this app's own package, or the store's package.
        for (String value : new String[] {"1", "latest", app.getPackageName(), "com.android.vending"}) {
            onlineConfig("UPDATE", value);
            ConfigSync.showUpdateNotification(app);
            assertEquals(value, 0, notices.size());
        }

        // A package that is not installed: the notice points at that app's store page.
        onlineConfig("UPDATE", "com.example.other");
        ConfigSync.showUpdateNotification(app);
        assertEquals(1, notices.size());
        Intent update = action(notices.getAllNotifications().get(0), 1);
        assertEquals("com.example.other", update.getStringExtra("EXTRA_INFO"));

        onlineConfig("UPDATE", "2");
        ConfigSync.showUpdateNotification(app);
        // The earlier check stamped lastUpdateCheckTime, so a second check on the same day posts
        // nothing.
        assertEquals("once a day", 1, notices.size());
    }
}
