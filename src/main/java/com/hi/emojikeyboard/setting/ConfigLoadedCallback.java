/*
 * Runs the wrapped task when online config finishes loading, then clears the listener so it fires
 * only once per registration.
 */
package com.hi.emojikeyboard.setting;

final class ConfigLoadedCallback implements config.OnConfigLoadedListener {
    final Runnable task;

    ConfigLoadedCallback(Runnable runnable) {
        task = runnable;
    }

    @Override
    public final void onConfigLoaded() {
        task.run();
        analytics.AnalyticsHelper.setOnConfigLoadedListener(null);
    }
}
