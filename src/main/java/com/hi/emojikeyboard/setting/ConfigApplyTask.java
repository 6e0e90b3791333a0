/*
 * Reads the cloud config values through ConfigSync's getters and copies them into AppConfig and
 * ConfigSync statics, then lets ConfigSync decide whether to post an update notification.
 * ConfigSync.refreshConfig runs it once straight away and again through ConfigLoadedCallback when
 * fresh config arrives.
 */
package com.hi.emojikeyboard.setting;

import android.content.Context;
import android.text.TextUtils;

final class ConfigApplyTask implements Runnable {
    final Context appContext;

    ConfigApplyTask(Context ctx) {
        appContext = ctx;
    }

    @Override
    public final void run() {
        // Flags are true only for the exact string "1". Lite and pro default to "1", so they stay
        // on when unset, while the rate prompt defaults to "0" and stays off.
        com.hi.emojikeyboard.AppConfig.liteEnabled = TextUtils.equals("1", ConfigSync
                .getStringConfig(appContext, ConfigSync.liteFlagKey, "1"));
        com.hi.emojikeyboard.AppConfig.proEnabled = TextUtils.equals("1", ConfigSync
                .getStringConfig(appContext, ConfigSync.proFlagKey, "1"));
        com.hi.emojikeyboard.AppConfig.ratePromptEnabled = TextUtils.equals("1", ConfigSync
                .getStringConfig(
                        appContext, ConfigSync.ratePromptKey, ("0")));
        ConfigSync.liteRateValue = ConfigSync
                .getIntConfig(appContext, ConfigSync.liteRateKey, 20);
        ConfigSync.proRateValue = ConfigSync
                .getIntConfig(appContext, ConfigSync.proRateKey, 10);
        // 未配置时保留原值
        String currentPackName = com.hi.emojikeyboard.AppConfig.samsungFontPackName;
        com.hi.emojikeyboard.AppConfig.samsungFontPackName = ConfigSync
                .getStringConfig(appContext, ConfigSync.samsungFontPackKey, currentPackName);

        // 升级提醒
        ConfigSync.showUpdateNotification(appContext);
    }
}
