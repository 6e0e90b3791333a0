/*
 * Scans all installed packages for theme packs on a background thread. It copies the adapter's
 * bundled themes into a private list, loads every package whose themeTypeOf is not SORT_OTHER into
 * that copy, then posts ThemeListUpdater to the UI thread. Working on a copy leaves the adapter's
 * displayed list untouched until the UI thread swaps it in.
 */
package com.hi.emojikeyboard.setting.theme;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedList;
import java.util.List;

import app.glyph.ThemeManager;

final class LoadThemesThread extends Thread {
    final ThemeListAdapter adapter;
    final Theme theme;

    LoadThemesThread(ThemeListAdapter a, Theme ctx) {
        adapter = a;
        theme = ctx;
    }

    @Override
    public final void run() {
        super.run();

        LinkedList themeList = new LinkedList();
        themeList.addAll(adapter.installedThemes);
        PackageManager pm = theme.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo pi : packageInfos) {
            int sort = ThemeManager.themeTypeOf(pi.packageName);
            if (sort != ThemeItem.SORT_OTHER) {
                this.adapter.addOrReplaceTheme(theme, sort, pi.packageName, themeList);
            }
        }

        theme.runOnUiThread(new ThemeListUpdater(this, themeList));
    }
}
