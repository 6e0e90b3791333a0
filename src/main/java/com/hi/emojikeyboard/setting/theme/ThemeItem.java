/*
 * Row model for the theme list, built three ways: from a theme package's resources, as a store
 * placeholder for a plugin theme, or as a section header. Its key, the package name plus an
 * optional prefix, is what gets stored as the chosen theme and matched against it.
 */
package com.hi.emojikeyboard.setting.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.glyph.ResourceHelper;
import app.plugin.PluginStatus;

/**
 * 用来初始化listview的item
 * 包含主题包的信息
 */
final class ThemeItem {
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_HEADER = 1;

    public static final int SORT_OTHER = -1;
    String displayName;
    Drawable previewImage;
    String packageName;
    String key;
    String themePrefix;
    boolean hasError = false;
    /**
     * Set true only by the resource-based constructor when both lookups succeed; placeholders and
     * headers stay false.
     */
    boolean isAvailable = false;
    boolean isSelected = false;
    int itemType = ITEM_TYPE_ITEM;
    public Long installTime = 0L;
    public int sortOrder = SORT_OTHER;
    PluginStatus purchaseStatus;

    private ThemeItem() {
    }

    public ThemeItem(Context ctx, String prefix, int sort) {
        purchaseStatus = null;
        themePrefix = prefix;
        sortOrder = sort;

        // A null prefix becomes empty, so lookups use bare resource names such as "preview_img"
        // and the key is just the package name.
        if (themePrefix == null) {
            themePrefix = "";
        }

        try {
            previewImage = ResourceHelper
                    .getDrawableByName(ctx, themePrefix + "preview_img");
            displayName = ResourceHelper.getStringByName(ctx, themePrefix + "displayName");
            this.isAvailable = true;
        } catch (IllegalAccessError e) {
            // A failed lookup leaves the item unavailable and flagged as an error with a fixed
            // display name.
            this.displayName = "Theme format error!";
            this.hasError = true;
            this.isAvailable = false;
        }

        this.packageName = ctx.getPackageName();
        buildKey();
    }

    /**
     * Plugin theme.
     */
    public ThemeItem(String name, Drawable preview, String packageName) {
        this.themePrefix = "";
        this.displayName = name;
        this.previewImage = preview;
        this.packageName = packageName;
        buildKey();
    }

    static ThemeItem createHeader(String name) {
        ThemeItem item = new ThemeItem();
        item.displayName = name;
        item.itemType = ITEM_TYPE_HEADER;
        return item;
    }

    private void buildKey() {
        // E.g. package "p" with prefix "ios7" gives key "p:ios7"; an empty prefix gives "p".
        this.key = this.packageName;
        if (!TextUtils.isEmpty(themePrefix)) {
            this.key = this.packageName + ":" + themePrefix;
        }
    }
}
