/*
 * Resolves keyboard theme resources (drawables, strings, colors, dimensions, fractions, integers,
 * booleans and color state lists) from a theme package context, passing the app's own context and
 * a fallback name to each lookup, and caches results by type code and name. loadCurrentTheme or
 * reapplyTheme call applyTheme, which checks the plugin status, picks the package context and
 * theme name, clears the cache, rebuilds key-level values in reloadResources and then notifies
 * every listener. Every public getter goes through loadResource, whose type code selects the
 * ResourceHelper call. For GO themes (themeType 1), names are remapped through resourceEntries and
 * built-in icons are tinted with filterColor. setMetrics must come before applyTheme for the GO
 * background and strip drawables to be resized.
 */
package app.glyph;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.DimenIds;
import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.IntegerRes;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.setting.Setting;
import com.hi.emojikeyboard.ui.frame.BaseKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import app.plugin.PluginRegistry;
import app.plugin.PluginStatus;

public final class ThemeManager {

    public static int emojiPagePadding;

    public static int previewHeight;

    public static int layoutPaddingX = 0;

    public static int layoutPaddingY = 0;

    // Triples: requested name, name used inside GO themes, fallback name.
    private static final String[] keyResourceTable = new String[]{
            "sym_keyboard_smiley", "quickentry_face", "sym_keyboard_smiley",
            "indicator_icon", "indicator_icon", "compatible_indicator_icon",
            "key_font_size_scale", "key_font_size_scale", "compatible_key_font_size_scale",
            "key_preview_offset", "key_preview_offset", "compatible_key_preview_offset",
            "key_vertical_padding", "key_vertical_padding", "compatible_key_vertical_padding",
            "key_horizontal_padding", "key_horizontal_padding", "compatible_key_horizontal_padding",
            "key_has_gap", "key_has_gap", "compatible_key_has_gap"
    };

    // Icons tinted with the function key color when they come from the built-in resources.
    private static Set tintableNames = new HashSet();

    /**
     * Requested name to ResourceEntry, built from keyResourceTable and consulted only while
     * themeType is 1.
     */
    private static final Map resourceEntries;

    static {
        resourceEntries = new HashMap();
        // Walks the table three entries at a time, so its length must stay a multiple of three or
        // i + 2 runs past the end.
        for (int i = 0; i < keyResourceTable.length; i += 3) {
            ResourceEntry entry = new ResourceEntry();
            entry.resourceName = keyResourceTable[i + 1];
            entry.fallbackName = keyResourceTable[i + 2];
            resourceEntries.put(keyResourceTable[i], entry);
        }
    }

    static {
        // Being a HashSet, the repeated space and tab names are stored once.
        tintableNames.add("sym_keyboard_shift");
        tintableNames.add("sym_keyboard_delete");
        tintableNames.add("sym_keyboard_settings");
        tintableNames.add("sym_keyboard_space");
        tintableNames.add("sym_keyboard_return");
        tintableNames.add("sym_keyboard_search");
        tintableNames.add("sym_keyboard_tab");
        tintableNames.add("sym_keyboard_mic");
        tintableNames.add("sym_keyboard_space");
        tintableNames.add("sym_keyboard_shift_locked");
        tintableNames.add("sym_keyboard_mic_off");
        tintableNames.add("sym_keyboard_tab");
        tintableNames.add("sym_keyboard_language_switch");
        tintableNames.add("sym_keyboard_zwnj");
        tintableNames.add("sym_keyboard_zwj");
        tintableNames.add("sym_keyboard_smiley");
        tintableNames.add("ic_ime_switcher");
        tintableNames.add("emoji_0");
        tintableNames.add("emoji_1");
        tintableNames.add("emoji_2");
        tintableNames.add("emoji_3");
        tintableNames.add("emoji_4");
        tintableNames.add("emoji_5");
        tintableNames.add("emoji_highlight_0");
        tintableNames.add("emoji_highlight_1");
        tintableNames.add("emoji_highlight_2");
        tintableNames.add("emoji_highlight_3");
        tintableNames.add("emoji_highlight_4");
        tintableNames.add("emoji_highlight_5");
    }

    /**
     * Maps style strings from the theme to Typeface constants; getFontStyle unboxes the lookup, so
     * a style string missing from this map throws a NullPointerException.
     */
    private static final HashMap fontStyles;

    static {
        fontStyles = new HashMap();
        fontStyles.put("normal", Typeface.NORMAL);
        fontStyles.put("bold", Typeface.BOLD);
        fontStyles.put("italic", Typeface.ITALIC);
        fontStyles.put("boldItalic", Typeface.BOLD_ITALIC);
    }

    /**
     * The colour of a gesture trail drawn over the keys.
     */
    public static final int DEFAULT_TRAIL_COLOR = 0xFF33B5E5;

    /**
     * Static, so the value written by computeKeyMetrics is shared by every instance.
     */
    public static float scaleFactor = 1.0f;

    /**
     * Used for preferences, the saved theme setting and the strip height; release keeps it.
     */
    Context appContext;

    /**
     * The app's own package context, used for plugin checks and as the second context in every
     * lookup.
     */
    Context baseContext;

    KeyMetrics metrics;

    /**
     * Context of the theme package, or baseContext when the theme is built in or its package is
     * missing.
     */
    Context themeContext;

    /**
     * Holds every resource type, not only drawables; cleared on each applyTheme and on release.
     */
    private Map drawableCache;

    private String themePackage;

    /**
     * Set by reloadResources when a GO theme has no btn_suggestion but has
     * list_selector_background_pressed; loadResource then builds the suggestion drawable itself.
     */
    private boolean useSuggestionSelector;

    /**
     * keyHeight, keyWidth and rowGap are copied from metrics in applyTheme; stripHeight comes from
     * the app's dimension.
     */
    int keyHeight = 0;

    int keyWidth = 0;

    int rowGap = 0;

    int stripHeight = 0;

    public static int defaultFilterColor = -39424;

    /**
     * Multiply tint for built-in icons under GO themes; set in reloadResources, so it follows the
     * theme's text or function key color.
     */
    int filterColor;

    /**
     * 0 for this app's plugin prefix, 1 for GO keyboard themes; a plugin theme may override it
     * through its force_theme_type integer.
     */
    int themeType = 1;

    LinkedList listeners = new LinkedList();

    private float keyFontScale = 1.0f;

    boolean actionKeyBgEnabled = false;

    /**
     * Prefix added to resource names by themeKey; null means names are looked up unprefixed.
     */
    String themeName = null;

    public ThemeManager(Context baseContext, Context appContext) {
        this.appContext = appContext;
        this.baseContext = baseContext;
        this.drawableCache = new HashMap();
    }

    /**
     * Computes key sizes for the current configuration and, as a side effect, overwrites the
     * static scaleFactor.
     */
    public static KeyLayout computeKeyMetrics(Context context) {
        context.getResources();
        KeyLayout layout = new KeyLayout();

        int orientation = context.getResources().getConfiguration().orientation;
        // Each step of the height setting above its base adds 5% to the key height.
        scaleFactor = (context.getResources().getInteger(IntegerRes.keyboard_height_scale)
                - context.getResources().getInteger(IntegerRes.keyboard_height_scale_base)) * 0.05F + 1.0F;
        float itemDimension = context.getResources().getDimension(DimenIds.keyboard_app_item_height);
        int width = ResourceHelper.getOrientedWidth(context);
        // Example: spacing 3 and item height 40 give 3 * 4 + 40 = 52; with a height setting two
        // steps above base, scaleFactor is 1.1 and keyHeight is (int) (52 * 1.1) = 57.
        int itemHeight = (int) (DisplayStrategyHolder.getDisplayStrategy().getSpacing(context) * 4
                + itemDimension);
        layout.width = width;
        layout.keyHeight = ((int) (itemHeight * scaleFactor));
        // Always zero, because the base gap is 0.0 before scaling, so rowHeight equals keyHeight.
        layout.rowGap = ((int) (0.0F * scaleFactor));
        layout.rowHeight = (layout.keyHeight + layout.rowGap);
        layout.itemHeight = itemDimension;
        return layout;
    }

    /**
     * Recognises a theme by package prefix alone; the two prefixes match the two types returned by
     * themeTypeOf.
     */
    public static boolean isThemePackage(String packageName) {
        return (packageName.startsWith("com.hi.emojikeyboard.plugin.theme.")) || (packageName.startsWith("com.jb.gokeyboard.theme."));
    }

    /**
     * Returns -1 for any package that matches neither prefix.
     */
    public static int themeTypeOf(String packageName) {
        if (packageName.startsWith("com.hi.emojikeyboard.plugin.theme.")) {
            return 0;
        }
        if (packageName.startsWith("com.jb.gokeyboard.theme.")) {
            return 1;
        }
        return -1;
    }

    /**
     * Example: theme name "blue" and resource "background" give "bluebackground"; with no theme
     * name the resource name is used unchanged.
     */
    private static String themeKey(String themeName, String resourceName) {
        String key;
        if (themeName != null) {
            key = themeName + resourceName;
        } else {
            key = resourceName;
        }
        return key;
    }

    /**
     * Takes "package" or "package:themeName" and returns true when the theme's package context was
     * created, false when it fell back to the app's own package.
     */
    private boolean applyTheme(String themePackage) {
        // Sizes are refreshed only after setMetrics; otherwise the previous values stay in use.
        if (metrics != null) {
            keyHeight = metrics.getKeyHeight();
            keyWidth = metrics.getKeyWidth();
            rowGap = metrics.getRowGap();
            stripHeight = appContext.getResources().getDimensionPixelOffset(DimenIds.keyboard_app_strip_height);
        }
        PreferenceManager.getDefaultSharedPreferences(appContext).getString("TypeFont", appContext.getString(StringIds.sym_keyboard_font_default));
        String[] parts = themePackage.split(":");
        boolean validate = false;
        // Only the part before the colon is checked against the plugin registry.
        String packageCheck = parts[0];
        PluginRegistry registry = PluginRegistry.getInstance(baseContext);
        PluginStatus status = registry.getPluginStatus(baseContext, packageCheck);
        // An unregistered package (null status) or status 0 passes; -3 and -1 show a toast and,
        // like any other code, leave validate false.
        if (status == null) {
            validate = true;
        } else {
            switch (status.code) {
                case 0: {
                    validate = true;
                    break;
                }
                case -3: {
                    Toast.makeText(
                            baseContext,
                            baseContext.getString(StringIds.plugin_checksum_deprecated_version_toast,
                                    baseContext.getString(StringIds.resources_package_name), status.label),
                            Toast.LENGTH_LONG).show();
                    break;
                }
                case -1: {
                    Toast.makeText(
                            baseContext,
                            baseContext.getString(StringIds.plugin_checksum_failure_toast, status.label),
                            Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
        // A rejected package is replaced by the app's own package, which is saved as
        // KEY_THEME_NAME; replacing the whole string also drops any ":themeName" part.
        if (!validate) {
            packageCheck = baseContext.getPackageName();
            ResourceHelper.putStringPref(baseContext, "KEY_THEME_NAME", packageCheck);
            themePackage = packageCheck;
        }
        // The tint is removed from the cached Drawable objects themselves, since those same
        // instances were returned to callers and clearing the map alone would leave the old
        // filterColor on them.
        if (themeType == 1) {
            for (Iterator iterator = drawableCache.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry cacheEntry = (Map.Entry) iterator.next();
                CacheKey cacheKey = (CacheKey) cacheEntry.getKey();
                Object drawable = cacheEntry.getValue();
                if (cacheKey.type == 1) {
                    if (tintableNames.contains(cacheKey.key)) {
                        ((Drawable) drawable).clearColorFilter();
                    }
                }
            }
        }
        drawableCache.clear();
        // The type here comes from the prefix only; for plugin themes it may change once
        // themeContext exists.
        if (themePackage.startsWith("com.jb.gokeyboard.theme.")) {
            themeType = 1;
        } else {
            themeType = 0;
        }
        String result = null;
        boolean matchesPackage = false;
        String[] splitParts = themePackage.split(":");
        // "pkg" or "pkg:default" yields the configured default theme name only when pkg is this
        // app's own package, else null; "pkg:blue" yields "blue", and a string with more parts
        // still takes the second one.
        if ((splitParts.length == 1) || ((splitParts.length == 2) && (splitParts[1].equals("default")))) {
            String pkgName = splitParts[0];
            String contextPackage = baseContext.getPackageName();
            if (TextUtils.equals(contextPackage, pkgName)) {
                matchesPackage = true;
            }
            if (matchesPackage) {
                result = AppConfig.instance.getDefaultThemeName();
                if (TextUtils.isEmpty(result)) {
                    result = null;
                }
            }
        } else {
            result = splitParts[1];
        }
        themeName = result;
        try {
            // A theme in another package needs its own package context to reach its resources; if
            // that package is not installed, NameNotFoundException leads to the fallback branch.
            if (!packageCheck.equals(baseContext.getPackageName())) {
                themeContext = baseContext.createPackageContext(packageCheck, Context.CONTEXT_IGNORE_SECURITY);
            } else {
                themeContext = baseContext;
            }
            // Must follow the context assignment because loadResource reads themeContext; with
            // themeType still 0, no name remapping applies to this lookup.
            if (themeType == 0) {
                themeType = ((Integer) loadResource(6, "force_theme_type", false)).intValue();
            }
            // Resources are rebuilt before listeners run, so each listener reads the new theme's
            // values.
            reloadResources();
            for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext(); ) {
                ThemeListener listener = (ThemeListener) listenerIter.next();
                listener.onThemeChanged(this);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            themeContext = baseContext;
            themeType = 0;
            themeName = AppConfig.instance.getDefaultThemeName();
            reloadResources();
            for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext(); ) {
                ThemeListener listener = (ThemeListener) listenerIter.next();
                listener.onThemeChanged(this);
            }
            return false;
        }
    }

    /**
     * themeKey is the name searched in the theme and used as the cache key; key is passed to the
     * lookup as the fallback name.
     */
    public final int getColorInt(String themeKey, String key) {
        return ((Integer) loadResource(3, themeKey, key, false)).intValue();
    }

    public final float getFraction(String themeKey) {
        return ((Float) loadResource(5, themeKey, false)).floatValue();
    }

    public final int getFontStyle(String themeKey, String key) {
        // The style string is read with the cache bypassed on each call, then mapped through
        // fontStyles.
        return ((Integer) fontStyles.get((String) loadResource(2, themeKey, key, true))).intValue();
    }

    public final float getFloat(String themeKey) {
        return ((Float) loadResource(4, themeKey, false)).floatValue();
    }

    public final int getIntResource(String themeKey) {
        return ((Integer) loadResource(3, themeKey, false)).intValue();
    }

    public final ColorStateList getColorStateList(String themeKey) {
        return (ColorStateList) loadResource(10, themeKey, false);
    }

    public final boolean getBoolean(String themeKey) {
        return ((Boolean) loadResource(9, themeKey, false)).booleanValue();
    }

    /**
     * Cached, except that StateListDrawable results and the built suggestion selector are made
     * again on each call.
     */
    public final Drawable getDrawable(String themeKey) {
        Object loadResource = loadResource(1, themeKey, false);
        if (loadResource == null) {
            return null;
        }
        return (Drawable) loadResource;
    }

    /**
     * Loaded fresh and not stored, so callers can change it without affecting the cached copy.
     */
    public final Drawable getDrawableUncached(String themeKey) {
        Object loadResource = loadResource(1, themeKey, true);
        if (loadResource == null) {
            return null;
        }
        return (Drawable) loadResource;
    }

    /**
     * Strings always bypass the cache and are never stored.
     */
    public final String getString(String themeKey) {
        return (String) loadResource(2, themeKey, true);
    }

    public final float getKeyFontScale() {
        return keyFontScale;
    }

    /**
     * After this, applyTheme and any lookup that misses the cache read the nulled contexts;
     * appContext is kept.
     */
    public final void release() {
        listeners.clear();
        baseContext = null;
        themeContext = null;
        metrics = null;
        drawableCache.clear();
    }

    public final void setMetrics(KeyMetrics keyMetrics) {
        metrics = keyMetrics;
    }

    public final void addListener(ThemeListener themeListener) {
        listeners.add(themeListener);
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final void refresh() {
        loadCurrentTheme();
    }

    public final Context getBaseContext() {
        return baseContext;
    }

    /**
     * Applies the saved theme only in layout mode 0; in other modes neither themePackage nor the
     * loaded resources change.
     */
    public final void loadCurrentTheme() {
        String currentTheme = Setting.getThemeName(appContext);
        if (DisplayStrategyHolder.getLayoutMode() == 0) {
            themePackage = currentTheme;
            applyTheme(currentTheme);
        }
    }

    /**
     * Needs an earlier loadCurrentTheme to have stored themePackage, since applyTheme splits that
     * string.
     */
    public final void reapplyTheme() {
        applyTheme(themePackage);
    }

    public final ColorStateList getColorStateListWithDefault(String themeKey, String key) {
        return (ColorStateList) loadResource(10, themeKey, key, false);
    }

    /**
     * Uses the requested name as its own fallback.
     */
    private Object loadResource(int type, String resourceName, boolean bypassCache) {
        return loadResource(type, resourceName, resourceName, bypassCache);
    }

    /**
     * Type codes: 1 drawable, 2 string, 3 color, 4 dimension, 5 fraction, 6 integer, 9 boolean, 10
     * color state list; any other code returns null without touching the cache.
     */
    private Object loadResource(int type, String inResourceName, String fallbackResourceName, boolean bypassCache) {
        if (themeType == 1) {
            if (type == 1) {
                // The pressed-state selector is built on every call and returned before any cache
                // lookup, so it is never stored.
                if ((useSuggestionSelector) && ("btn_suggestion".equals(inResourceName))) {
                    int selectorResId = ResourceHelper.getResourceId(themeContext,
                            "list_selector_background_pressed", 1);
                    Drawable selector = themeContext.getResources().getDrawable(selectorResId);
                    StateListDrawable suggestionDrawable = new StateListDrawable();
                    // The empty state set must come last because it matches every state.
                    suggestionDrawable.addState(new int[]{android.R.attr.state_pressed},
                            selector);
                    suggestionDrawable.addState(new int[0],
                            baseContext.getResources().getDrawable(DrawableIds.keyboard_btn_suggestion));
                    return suggestionDrawable;
                }
            }
            // Example: under a GO theme "sym_keyboard_smiley" is looked up as "quickentry_face"
            // with fallback "sym_keyboard_smiley"; the cache key below is built from the remapped
            // name.
            ResourceEntry entry = (ResourceEntry) resourceEntries.get(inResourceName);
            if (entry != null) {
                inResourceName = entry.resourceName;
                fallbackResourceName = entry.fallbackName;
            }
        }
        CacheKey cacheKey = new CacheKey(this, type, inResourceName);
        Object resource = null;
        if (!bypassCache)
            resource = drawableCache.get(cacheKey);
        // A stored null looks the same as a miss, so lookups that found nothing are retried on the
        // next call.
        if (resource == null) {
            boolean needCache = true;
            switch (type) {
                case 1:
                    resource = loadDrawable(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName, inResourceName);
                    Drawable drawable = (Drawable) resource;
                    // StateListDrawable results are returned but not stored, so every call
                    // produces a new instance.
                    if ((resource instanceof StateListDrawable)) {
                        needCache = false;
                    }
                    if ((metrics != null) && (themeType == 1)) {
                        if ("background".equals(inResourceName)) {
                            // Reshapes the GO theme background with ResourceHelper, using the key
                            // width, key height plus strip height and the strip height from
                            // metrics.
                            resource = ResourceHelper.toBitmapDrawable(drawable, keyWidth, keyHeight + stripHeight, stripHeight, keyWidth, keyHeight);
                        } else if ("keyboard_suggest_strip".equals(inResourceName)) {
                            // The strip image is drawn over a strip-height slice of the theme
                            // background, both at keyWidth, so the background shows beneath the
                            // strip.
                            Drawable bg = loadDrawable(themeContext, baseContext, themeKey(themeName, "background"), "background", "background");
                            drawable.setBounds(0, 0, keyWidth, stripHeight);
                            resource = new LayerDrawable(new Drawable[]{ResourceHelper.toBitmapDrawable(bg, keyWidth, keyHeight + stripHeight, 0, keyWidth, stripHeight), drawable});
                        }
                    }
                    break;
                case 2:
                    resource = ResourceHelper.getStringRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 3:
                    resource = ResourceHelper.getColorRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 4:
                    resource = ResourceHelper.getDimensionRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 5:
                    resource = ResourceHelper.getFractionWithFallback(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 6:
                    resource = ResourceHelper.getIntegerRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 9:
                    resource = ResourceHelper.getBooleanRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                case 10:
                    resource = ResourceHelper.getColorStateListRes(themeContext, baseContext, themeKey(themeName, inResourceName), fallbackResourceName);
                    break;
                default:
                    return null;
            }
            // Uncached requests never overwrite the entry that a cached request stored.
            if ((needCache) && (!bypassCache)) {
                drawableCache.put(cacheKey, resource);
            }
        }
        return resource;
    }

    /**
     * Runs after each cache clear; it reads the key font scale and the action key flag for every
     * theme, and for GO themes stores a text color list and a key background under fixed names, so
     * later getters return these built objects.
     */
    private void reloadResources() {
        keyFontScale = getFraction("key_font_size_scale");
        // enable_action_key_bg is looked up with def_enable_action_key_bg as its fallback name.
        actionKeyBgEnabled = ((Boolean) loadResource(9, "enable_action_key_bg", "def_enable_action_key_bg", false));
        if (themeType == 1) {
            ColorStateList textColors = null;
            ResourceRef colorRef = ResourceHelper.findResource(themeContext, baseContext, themeKey(themeName, "key_text_color"), "key_text_color", 10);
            // Without a key_text_color state list in the theme, a two-state list is built: the
            // normal state gets the plain text color, the functional state gets filterColor.
            if (!colorRef.found) {
                int defaultColor = getColorInt("keyTextColor", "key_text_color");
                // filterColor starts as the normal text color, so icons are tinted like the text
                // unless the theme defines function_keyTextColor.
                filterColor = defaultColor;
                int funcColorRes = ResourceHelper.getResourceId(themeContext, themeKey(themeName, "function_keyTextColor"), 3);
                if (funcColorRes > 0) {
                    filterColor = themeContext.getResources().getColor(funcColorRes);
                }
                textColors = new ColorStateList(
                        new int[][]{BaseKey.STATE_NORMAL, KeyStateSets.FUNCTIONAL},
                        new int[]{defaultColor, filterColor});
            } else {
                // Otherwise filterColor is the list's functional-state color.
                textColors = colorRef.context.getResources().getColorStateList(colorRef.resId);
                // Colors with no functional state give opaque white.
                filterColor = textColors.getColorForState(KeyStateSets.FUNCTIONAL, Color.WHITE);
            }
            // Stored under the name key_text_color, so getColorStateList("key_text_color") returns
            // this list instead of loading one.
            drawableCache.put(new CacheKey(this, 10, "key_text_color"), textColors);
            Drawable keyDrawable = null;
            ResourceRef keyButtonRef = ResourceHelper.findResource(themeContext, baseContext, themeKey(themeName, "emoji_btn_keyboard_key"), "emoji_btn_keyboard_key", 1);
            // When the theme has no emoji_btn_keyboard_key, a state list is assembled from its
            // func normal and pressed images plus the app's own normal key image, but only if both
            // func images exist.
            if (!keyButtonRef.found) {
                int funcNormalId = ResourceHelper.getResourceId(themeContext, "btn_keyboard_key_func_normal", 1);
                int funcPressedId = ResourceHelper.getResourceId(themeContext, "btn_keyboard_key_func_pressed", 1);
                if ((funcNormalId == 0) || (funcPressedId == 0)) {
                    keyDrawable = keyButtonRef.context.getResources().getDrawable(keyButtonRef.resId);
                } else {
                    // A StateListDrawable uses the first state set that matches, so the functional
                    // and pressed entries are added before the general key states.
                    StateListDrawable stateDrawable = new StateListDrawable();
                    keyDrawable = stateDrawable;
                    Drawable baseNormalDrawable = ResourceHelper.getDrawableByName(baseContext, "emoji_btn_keyboard_key_normal");
                    Drawable normalDrawable = themeContext.getResources().getDrawable(funcNormalId);
                    Drawable pressedDrawable = themeContext.getResources().getDrawable(funcPressedId);
                    stateDrawable.addState(KeyStateSets.FUNCTIONAL, normalDrawable);
                    stateDrawable.addState(new int[]{android.R.attr.state_single, android.R.attr.state_pressed}, pressedDrawable);
                    stateDrawable.addState(BaseKey.STATE_FUNCTION, normalDrawable);
                    stateDrawable.addState(BaseKey.STATE_ACTIVE, baseNormalDrawable);
                    stateDrawable.addState(BaseKey.STATE_FUNCTION_PRESSED, pressedDrawable);
                    stateDrawable.addState(BaseKey.STATE_CHECKABLE, baseNormalDrawable);
                    stateDrawable.addState(BaseKey.STATE_NORMAL, baseNormalDrawable);
                    stateDrawable.addState(BaseKey.STATE_CHECKED, baseNormalDrawable);
                }
            } else {
                keyDrawable = keyButtonRef.context.getResources().getDrawable(keyButtonRef.resId);
            }
            // Stored under the unprefixed name, so getDrawable("emoji_btn_keyboard_key") returns
            // this object.
            drawableCache.put(new CacheKey(this, 1, "emoji_btn_keyboard_key"), keyDrawable);
            useSuggestionSelector = false;
            // The suggestion selector is used only when the theme lacks btn_suggestion but has
            // list_selector_background_pressed.
            if ((ResourceHelper.getResourceId(themeContext, "btn_suggestion", 1) == 0) && (ResourceHelper.getResourceId(themeContext, "list_selector_background_pressed", 1) != 0)) {
                useSuggestionSelector = true;
            }
        }
    }

    /**
     * Returns null when the resolved id has no drawable; the tint uses filterColor as it stands
     * when the drawable loads, and applyTheme clears it from cached copies before switching
     * themes.
     */
    private Drawable loadDrawable(Context themeCtx, Context baseCtx, String themedName, String fallbackName, String resourceName) {
        ResourceRef ref = ResourceHelper.findResource(themeCtx, baseCtx, themedName, fallbackName, 1);
        Drawable result = null;
        try {
            result = ref.context.getResources().getDrawable(ref.resId);
            // The reference check limits tinting to images that resolved to the app's own context,
            // so images from the theme package keep their own colors.
            if (themeType == 1 && ref.context == baseContext) {
                if (tintableNames.contains(resourceName)) {
                    result.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY);
                }
            }
            return result;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
