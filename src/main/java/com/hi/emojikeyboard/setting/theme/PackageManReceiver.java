/*
 * Registers itself for package add and remove broadcasts on construction and keeps the theme list
 * in step. An added theme package is loaded into displayedItems, a removed one has its items
 * dropped, then the list is rebuilt and redrawn. ThemeListAdapter.unregisterPackageReceiver must
 * be called to undo the registration.
 */
package com.hi.emojikeyboard.setting.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.LinkedList;

import app.glyph.ThemeManager;

public class PackageManReceiver extends BroadcastReceiver {
    final ThemeListAdapter adapter;

    public PackageManReceiver(ThemeListAdapter adapter, Context context) {
        this.adapter = adapter;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(
                Intent.ACTION_PACKAGE_REMOVED)) {
            // The data string has the form "package:<name>"; dropping its first 8 characters
            // leaves the package name.
            String packageName = intent.getDataString().substring(8);
            int sort = ThemeManager.themeTypeOf(packageName);
            if (sort != ThemeItem.SORT_OTHER) {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    // Headers have a null packageName, so addOrReplaceTheme never removes them
                    // here.
                    adapter.addOrReplaceTheme(context, sort, packageName, this.adapter.displayedItems);
                } else {
                    for (int i = adapter.displayedItems.size() - 1; i >= 0; i--) {
                        ThemeItem item = (ThemeItem) adapter.displayedItems.get(i);
                        if (TextUtils.equals(packageName, item.packageName)) {
                            adapter.displayedItems.remove(i);
                        }
                    }
                }

                // Keeping only available items drops the headers, the plugin placeholders and any
                // theme that failed to load; rebuildItemList adds headers and placeholders back,
                // so nothing is duplicated.
                LinkedList availableList = new LinkedList();
                for (ThemeItem item : (LinkedList<ThemeItem>) adapter.displayedItems) {
                    if (item.isAvailable) {
                        availableList.add(item);
                    }
                }

                adapter.rebuildItemList(availableList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
