/*
 * Throttles cloud config refreshes and reads typed values from the analytics config store, falling
 * back to defaults when a value is missing or malformed. refreshConfig starts an online update and
 * registers ConfigLoadedCallback to rerun ConfigApplyTask once values land. It also runs the task
 * at once on cached values. ConfigApplyTask ends by calling showUpdateNotification, which posts at
 * most one update prompt per day and keeps the posted notification id in shared static state.
 */
package com.hi.emojikeyboard.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class ConfigSync {
    // 上次显示升级提醒的时间, 每天最多提醒一次
    public static long lastUpdateCheckTime = 0;
    /**
     * Id of the last posted update notification, cancelled before a new one is posted so only one
     * prompt shows at a time.
     */
    public static int updateNotificationId = 0;
    // 升级提醒的配置键
    public static String updateKey = "UPDATE";
    public static String ratePromptKey = "KKKTTT";

    public static String samsungFontPackKey = "SAMSUNG_FONT_PACK_NAME";

    // 上次刷新云端配置的时间
    static long lastRefreshTime = 0;

    // Lite & pro 开关的配置键
    public static String liteFlagKey = "EEELLL";
    public static String proFlagKey = "EEETTT";

    // 评分提示的配置值及其配置键
    public static int liteRateValue = 20;
    public static int proRateValue = 10;
    public static String liteRateKey = "RATE_LITE";
    public static String proRateKey = "RATE_PRO";

    /**
     * 12 hours is 43,200,000 ms, and lastRefreshTime starts at 0, so the first call in a process
     * always passes the check.
     */
    public static void refreshConfig(Context context) {
        // 每12小时最多刷新一次
        if (System.currentTimeMillis() - lastRefreshTime >= 1000 * 3600 * 12) {
            Runnable task = new ConfigApplyTask(context);
            lastRefreshTime = System.currentTimeMillis();
            analytics.AnalyticsHelper.updateOnlineConfig(context);
            // The listener is set before the immediate run, so a load that completes later still
            // reapplies fresh values, while the immediate run uses whatever is cached now.
            analytics.AnalyticsHelper.setOnConfigLoadedListener(new ConfigLoadedCallback(task));
            task.run();
        }
    }

    static int getIntConfig(Context context, String key, int defaultValue) {
        int result = defaultValue;
        // Null or empty values and unparsable text fall back to defaultValue; e.g. "15" gives 15,
        // while "15x" logs the exception and returns the default.
        String value = analytics.AnalyticsHelper.getConfigParam(context, key);
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    static String getStringConfig(Context context, String key, String defaultValue) {
        String result = defaultValue;
        // Any non-empty value wins over the default, so an empty string in config can never clear
        // a setting.
        String value = analytics.AnalyticsHelper.getConfigParam(context, key);
        if (!TextUtils.isEmpty(value)) {
            result = value;
        }
        return result;
    }

    static void showUpdateNotification(Context context) {
        // 24 hours is 86,400,000 ms; lastUpdateCheckTime only advances when a notification is
        // actually posted, so days without one keep rechecking on every call.
        if (System.currentTimeMillis() - lastUpdateCheckTime < 1000 * 3600 * 24) {
            return;
        }
        String checkUpdateValue = getStringConfig(context, ConfigSync.updateKey, "");
        // Spaces are stripped first, so "1 05" is read as version 105.
        checkUpdateValue = checkUpdateValue.replace(" ", "");
        String marketPackage = null;

        if (!TextUtils.isEmpty(checkUpdateValue)) {
            // An all-digit value is a version number compared with this app's versionCode; e.g.
            // "105" against 104 points the prompt at this app's own package.
            if (TextUtils.isDigitsOnly(checkUpdateValue)) {
                int newestVersion = Integer.valueOf(checkUpdateValue);
                if (newestVersion > getVersionCode(context)) {
                    marketPackage = context.getPackageName();
                }
            } else if (checkUpdateValue.length() > 0 && checkUpdateValue.contains(".")) {
                // A value with a dot is taken as another package name, prompted for only when
                // getPackageContext returns null for it and it is not this app.
                if (util.MarketHelper.getPackageContext(context, checkUpdateValue) == null) {
                    if (!TextUtils.equals(checkUpdateValue, context.getPackageName())) {
                        marketPackage = checkUpdateValue;
                    }
                }
            }
        }
        // 有可升级的包且安装了应用市场时才提醒
        if ((!TextUtils.isEmpty(marketPackage)) && util.MarketHelper.isMarketInstalled(context)) {
            lastUpdateCheckTime = System.currentTimeMillis();
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes the previous prompt before posting a new one under a fresh id.
            nm.cancel(updateNotificationId);

            int notificationId = (int) (Math.random() * ((Long) System.currentTimeMillis())
                    .intValue());

            Intent yesIntent = new Intent(context, NotifyActionActivity.class)
                    .putExtra("EXTRA_TYPE", 1)
                    .putExtra("EXTRA_ID", 0)
                    .putExtra("EXTRA_ACTION", 2)
                    .putExtra("EXTRA_INFO", marketPackage);

            // Unlike yesIntent, which passes the package in EXTRA_INFO and id 0, this intent
            // passes the posted notification's id.
            Intent dontUpdateIntent = new Intent(context, NotifyActionActivity.class)
                    .putExtra("EXTRA_TYPE", 1)
                    .putExtra("EXTRA_ID", notificationId)
                    .putExtra("EXTRA_ACTION", 1);

            // Each PendingIntent gets its own request code offset from notificationId, so
            // FLAG_CANCEL_CURRENT on one does not replace another built from the same intent, as
            // upgradeIntent and contentIntent share yesIntent.
            PendingIntent upgradeIntent = PendingIntent.getActivity(context,
                    notificationId + 1, yesIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    notificationId + 2, yesIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            PendingIntent dontUpdateAction = PendingIntent.getActivity(context,
                    notificationId + 3, dontUpdateIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(com.hi.emojikeyboard.DrawableIds.notification_icon)
                    .setContentTitle(context.getString(com.hi.emojikeyboard.StringIds.app_name))
                    .setContentText(context.getString(com.hi.emojikeyboard.StringIds.update_message))
                    .setStyle(new Notification.BigTextStyle().bigText(context.getString(com.hi.emojikeyboard.StringIds.update_message)))
                    .addAction(com.hi.emojikeyboard.DrawableIds.ic_later,
                            context
                                    .getString(com.hi.emojikeyboard.StringIds.update_later),
                            dontUpdateAction)
                    .addAction(com.hi.emojikeyboard.DrawableIds.ic_update,
                            context.getString(com.hi.emojikeyboard.StringIds.update_now),
                            upgradeIntent)
                    .setContentIntent(contentIntent)
                    .setTicker(context.getString(com.hi.emojikeyboard.StringIds.update_message))
                    .setWhen(System.currentTimeMillis()).build();

            nm.notify(notificationId, notification);
            // Stored after notify so the next call can cancel this notification.
            updateNotificationId = notificationId;
        }
    }

    static int getVersionCode(Context context) {
        // Returns 0 if the package lookup fails, so any positive version in config would then
        // trigger a prompt.
        int vcode = 0;
        try {
            vcode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return vcode;
    }
}
