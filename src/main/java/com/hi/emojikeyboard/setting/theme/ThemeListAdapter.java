/*
 * Backs the theme list. It holds the app's bundled themes, fixed store placeholders for plugin
 * themes, and the flat displayedItems list with headers that the ListView shows. The constructor
 * builds the bundled list and placeholders, shows them, then starts PackageManReceiver and
 * LoadThemesThread, which both later feed rebuildItemList to merge installed theme packs in.
 * Clicks go through selectItem, which may show a toast, a purchase dialog, a billing activity or a
 * store page before applyTheme stores the item key. notifyDataSetChanged recomputes each row's
 * checked state from the stored theme name before redrawing.
 */
package com.hi.emojikeyboard.setting.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.setting.Setting;
import com.hi.emojikeyboard.ui.frame.KeyboardView;

import java.util.Collections;
import java.util.LinkedList;

import app.glyph.ResourceHelper;

public final class ThemeListAdapter extends BaseAdapter {
    /**
     * First bundled theme; checked whenever no available row matches the stored theme name.
     */
    ThemeItem defaultItem;
    LinkedList installedThemes = null; // loaded from current package
    LinkedList pluginThemes = null; // themes from external package
    /**
     * What the ListView shows: a header and sorted installed themes, then optionally a second
     * header and uninstalled placeholders.
     */
    LinkedList displayedItems = new LinkedList();

    Theme theme;
    PackageManReceiver packageReceiver;
    Thread loaderThread;

    public ThemeListAdapter(Theme t) {
        theme = t;
        // Loaded with this activity as context, so bundled themes get installTime 0 and sortOrder
        // 0.
        installedThemes = loadThemes(theme, 0);
        // Relies on at least one bundled theme; loadThemes falls back to a single empty prefix
        // when there is no theme_prefix array.
        defaultItem = (ThemeItem) installedThemes.get(0);

        pluginThemes = new LinkedList();
        String[] themePrefix = new String[] {
                "gb", "ios6", "wp8", "ios7black", "black3", "black2", "black1", "neon", "pink", "blackpink",
        };

        for (String prefix : themePrefix) {
            // Placeholders only name a package and carry a preview; isAvailable stays false, so
            // clicking one opens the store page for that package.
            ThemeItem item = new ThemeItem(ResourceHelper
                    .getStringByName(theme, prefix + "_displayName"),
                    ResourceHelper.getDrawableByName(theme, prefix + "_preview_img"),
                    "com.hi.emojikeyboard.plugin.theme." + prefix + ".lite");
            pluginThemes.add(item);
        }

        rebuildItemList(installedThemes);

        // The receiver and loader start last, after displayedItems already holds the bundled
        // themes.
        packageReceiver = new PackageManReceiver(this, theme);
        loaderThread = new LoadThemesThread(this, theme);
        loaderThread.start();
    }

    /**
     * Load theme items from the given package context.
     */
    private LinkedList loadThemes(Context ctx, int sort) {
        // Returns an empty list if the package cannot be found.
        LinkedList themes = new LinkedList();
        PackageInfo packageInfo = null;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return themes;
        }

        String[] themePrefix = null;

        // A theme_prefix string array in the package lists its themes by resource prefix; without
        // it the package holds one theme with bare resource names.
        int id = ctx.getResources().getIdentifier("theme_prefix", "array", ctx.getPackageName());
        if (id != 0) {
            themePrefix = ctx.getResources().getStringArray(id);
        } else {
            themePrefix = new String[] {
                    "",
            };
        }

        for (String prefix : themePrefix) {
            ThemeItem item = new ThemeItem(ctx, prefix, sort);

            item.purchaseStatus = app.plugin.PluginRegistry
                    .getInstance(ctx).getPluginStatus(theme, item.packageName);

            /*
             * Bundle theme的installTime要特殊处理，取比其他theme pack更老的时间.
             */
            if (theme != ctx) {
                item.installTime = packageInfo.firstInstallTime;
            } else {
                item.installTime = 0L;
            }

            // 当前主题不可用时恢复为默认主题
            if (TextUtils.equals(Setting.getThemeName(theme), item.key)
                    && item.purchaseStatus != null) {
                // Only codes -1, -2 and -3 trigger the reset, and only when the stored name equals
                // this item's key; the stored name becomes the app package name.
                if (item.purchaseStatus.code == -1
                        || item.purchaseStatus.code == -3
                        || item.purchaseStatus.code == -2) {
                    ResourceHelper.putStringPref(theme,
                            "KEY_THEME_NAME", theme.getPackageName());
                }
            }

            themes.add(item);
        }

        return themes;
    }

    private void applyTheme(ThemeItem item) {
        // Stores the item key, then notifyDataSetChanged moves the check mark to it.
        ResourceHelper.putStringPref(theme,
                "KEY_THEME_NAME", item.key);
        notifyDataSetChanged();
    }

    public final void unregisterPackageReceiver() {
        // Nulling the field makes a second call a no-op.
        if (packageReceiver != null) {
            this.theme.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    public final void selectItem(int pos) {
        // Positions past the list belong to the footer row added by Theme, which opens a store
        // search.
        if (pos >= displayedItems.size()) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse("market://search?q=%22GOKeyboard*Theme%22"));
            this.theme.startActivity(it);
        } else {
            ThemeItem item = (ThemeItem) displayedItems.get(pos);
            // Available items without a -1 status are handled here; unavailable items and -1 items
            // go to the store page in the else branch.
            if (item.isAvailable
                    && (item.purchaseStatus == null
                    || (item.purchaseStatus.code != -1))) {
                // A -3 status shows a toast with the status label and applies nothing.
                if (item.purchaseStatus != null
                        && item.purchaseStatus.code == -3) {
                    Toast.makeText(this.theme,
                            theme.getString(
                                    StringIds.theme_status_message,
                                    theme.getString(StringIds.app_name),
                                    item.purchaseStatus.label),
                            Toast.LENGTH_LONG).show();
                } else if (!com.hi.emojikeyboard.AppConfig.isPro()
                        && TextUtils.equals(item.packageName, theme.getPackageName())
                        && !TextUtils.equals(item.themePrefix,
                        com.hi.emojikeyboard.AppConfig.edition.getThemePrefix())) {
                    // Reached when a non-pro edition picks a bundled theme whose prefix differs
                    // from the edition's own; the dialog shows a random emoji line in the keyboard
                    // typeface.
                    View v = LayoutInflater.from(this.theme).inflate(LayoutIds.purchase_dialog, null);

                    TextView messageView = v.findViewById(ViewIds.purchase_message);
                    messageView.setText(theme.getString(StringIds.purchase_introduction,
                            com.hi.emojikeyboard.AppConfig.edition.getName()));
                    TextView emojiView = v.findViewById(ViewIds.purchase_emoji);
                    emojiView.setTypeface(KeyboardView.loadCustomTypeface(theme));
                    emojiView.setText(Html
                            .fromHtml(
                                    com.hi.emojikeyboard.emoji.EmojiLogic.randomEmojiTags(theme),
                                    com.hi.emojikeyboard.emoji.EmojiLogic.createImageGetter(theme), null));
                    AlertDialog dialog = new AlertDialog.Builder(this.theme)
                            .setView(v)
                            .setPositiveButton(StringIds.purchase,
                                    new PurchaseDialogListener(this))
                            .setNegativeButton(android.R.string.cancel,
                                    new DialogCancelListener(this))
                            .setCancelable(false).create();
                    dialog.show();
                    analytics.AnalyticsHelper.onEvent(theme,
                            "dialog_purchase_introduction",
                            "theme_lite");
                } else {
                    // Packs that set the boolean resource plugin_billing are applied only once
                    // their own shared preferences hold true under the hash of their package name.
                    // Otherwise their "<package>.billing" activity starts with request code 1, and
                    // Theme.onActivityResult applies the theme if it returns a package name.
                    boolean apply = true;
                    // 需要计费的主题包未购买时先跳转购买
                    if (item.isAvailable) {
                        Context pkg = util.MarketHelper.getPackageContext(theme, item.packageName);
                        if (pkg != null && ResourceHelper.getBooleanResource(pkg, "plugin_billing")) {
                            String key = codec.HashUtil.hash(item.packageName.getBytes());
                            SharedPreferences pref = pkg.getSharedPreferences(item.packageName,
                                    Context.MODE_WORLD_READABLE);
                            if (!pref.getBoolean(key, false)) {
                                Intent intent = new Intent(item.packageName + ".billing");
                                theme.startActivityForResult(intent, 1);
                                apply = false;
                            }
                        }
                    }
                    if (apply) {
                        applyTheme(item);
                    }
                }
            } else {
                // A null market intent leaves the click without effect.
                Intent it = util.MarketHelper.getMarketIntent(theme, item.packageName);
                if (it != null) {
                    this.theme.startActivity(it);
                }
            }
        }
    }

    final void addOrReplaceTheme(Context ctx, int sort, String pkgName, LinkedList themeList) {
        // Removes every entry from the same package before reloading it, so a reinstalled or
        // updated pack replaces its old items instead of duplicating them.
        for (int i = themeList.size() - 1; i >= 0; i--) {
            ThemeItem old = (ThemeItem) themeList.get(i);
            if (TextUtils.equals(old.packageName, pkgName)) {
                themeList.remove(i);
            }
        }
        // Items are loaded through the pack's own package context, so their installTime is the
        // pack's first install time.
        Context pkgContext = util.MarketHelper.getPackageContext(ctx, pkgName);
        themeList.addAll(loadThemes(pkgContext, sort));
    }

    public final void selectThemeByPackage(String packageName) {
        // Applies the first displayed item from the package, so for a pack with several themes the
        // first in list order wins.
        for (int i = 0; i < this.displayedItems.size(); i++) {
            ThemeItem item = (ThemeItem) this.displayedItems.get(i);
            if (TextUtils.equals(item.packageName, packageName)) {
                applyTheme(item);
                break;
            }
        }
    }

    final void rebuildItemList(LinkedList themes) {
        try {
            // Sorts the caller's list in place; an IllegalArgumentException from the sort is
            // logged and the list is used in whatever order it has.
            Collections.sort(themes, new ThemeComparator(this));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        displayedItems.clear();
        displayedItems.add(ThemeItem.createHeader(theme.getString(StringIds.installed_themes)));
        displayedItems.addAll(themes);

        LinkedList leftList = new LinkedList();
        // A placeholder is listed under the second header only when no loaded theme shares its
        // package; e.g. once a placeholder's pack is installed, its own items replace it.
        for (ThemeItem pluginTheme : (LinkedList<ThemeItem>) pluginThemes) {
            boolean exists = false;
            for (ThemeItem oldTheme : (LinkedList<ThemeItem>) themes) {
                if (TextUtils.equals(oldTheme.packageName, pluginTheme.packageName)) {
                    exists = true;
                }
            }
            if (!exists) {
                leftList.add(pluginTheme);
            }
        }

        // The second header is left out entirely when every placeholder's pack is installed.
        if (leftList.size() > 0) {
            displayedItems.add(ThemeItem.createHeader(theme.getString(StringIds.more_themes)));
            displayedItems.addAll(leftList);
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final int getCount() {
        return this.displayedItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.displayedItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup vg) {
        ThemeItem item = (ThemeItem) this.displayedItems.get(position);
        switch (item.itemType) {
            case ThemeItem.ITEM_TYPE_ITEM:
                // Rows are told apart by convert view type: a TextView is taken as a recycled
                // header and anything else as a recycled item row, so the header layout must
                // inflate a TextView and the item layout must not.
                if (v == null || v instanceof TextView) {
                    v = LayoutInflater.from(vg.getContext()).inflate(LayoutIds.theme_item, null);
                }

                ImageView iv = v.findViewById(ViewIds.theme_preview);
                TextView tv = v.findViewById(ViewIds.theme_name);
                iv.setImageDrawable(item.previewImage);
                tv.setText(item.displayName);

                ImageView ivPurchase = v.findViewById(ViewIds.theme_badge);
                ivPurchase.setVisibility(View.GONE);

                // The new flag shows only for sortOrder 1.
                v.findViewById(ViewIds.theme_new_flag).setVisibility(item.sortOrder == 1 ? View.VISIBLE : View.GONE);

                // Unavailable items get the download badge and -1 items the warning badge; the
                // checkbox is hidden whenever a badge is visible.
                if (!item.isAvailable) {
                    ivPurchase.setVisibility(View.VISIBLE);
                    ivPurchase.setImageResource(DrawableIds.theme_download);
                } else {
                    if (item.purchaseStatus != null && item
                            .purchaseStatus.code == -1) {
                        ivPurchase.setVisibility(View.VISIBLE);
                        ivPurchase.setImageResource(DrawableIds.theme_warning);
                    }
                }

                CheckBox cb = v.findViewById(ViewIds.theme_checkbox);
                cb.setVisibility(ivPurchase.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                cb.setChecked(item.isSelected);

                break;
            case ThemeItem.ITEM_TYPE_HEADER:
                if (v == null || !(v instanceof TextView)) {
                    v = LayoutInflater.from(vg.getContext()).inflate(LayoutIds.theme_header, null);
                }
                tv = v.findViewById(ViewIds.header_title);
                tv.setText(item.displayName);
                break;
        }

        return v;
    }

    @Override
    public final boolean isEnabled(int position) {
        return ((ThemeItem) this.displayedItems.get(position)).itemType == ThemeItem.ITEM_TYPE_ITEM;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Only available items can match the stored name, so a stored key for a placeholder or a
        // broken theme falls back to checking defaultItem.
        String currentTheme = Setting.getThemeName(this.theme);
        boolean hasCurrentTheme = false;
        for (ThemeItem item : (LinkedList<ThemeItem>) this.displayedItems) {
            if (item.isAvailable && TextUtils.equals(item.key, currentTheme)) {
                item.isSelected = true;
                hasCurrentTheme = true;
            } else {
                item.isSelected = false;
            }
        }

        if (!hasCurrentTheme) {
            defaultItem.isSelected = true;
        }

        super.notifyDataSetChanged();
    }
}
