/*
 * Runs on the UI thread after LoadThemesThread finishes, replacing the displayed list with the
 * scanned one and refreshing the check marks.
 */
package com.hi.emojikeyboard.setting.theme;

import java.util.LinkedList;

final class ThemeListUpdater implements Runnable {
    final LoadThemesThread loaderTask;

    final LinkedList themeList;

    ThemeListUpdater(LoadThemesThread t, LinkedList l) {
        loaderTask = t;
        themeList = l;
    }

    @Override
    public final void run() {
        loaderTask.adapter.rebuildItemList(this.themeList);
        loaderTask.adapter.notifyDataSetChanged();
    }
}
