/*
 * Looks up Android resources by name and type, reads and writes the default shared preferences,
 * and does small drawing and screen-size math. Named lookups go through findResource or
 * resolveResource. These return a ResourceRef holding the context and id that the typed getters
 * then read. The resourceTypes table maps an integer type index to a resource type name, so
 * callers pass indexes such as 2 for string or 9 for bool. An on/off flag can be kept with both
 * its key and value AES-encrypted and hex-encoded in preferences. setEncryptedToggle writes that
 * flag, and isEnabled reads it back through getDecryptedPref, both using AppConfig.key.
 */
package app.glyph;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.hi.emojikeyboard.AppConfig;
import util.AesEncryptor;

public final class ResourceHelper {
    // Indexed by the type argument of getResourceId / findResource / getResourceValue.
    public static final String[] resourceTypes = { "xml", "drawable", "string", "color", "dimen", "fraction", "integer", "array", "id",
            "bool", "color" };

    /**
     * Returns one factor that fits width by height inside maxWidth by maxHeight without enlarging
     * it. Height is shrunk first, then the already scaled width is checked. For 400x300 in
     * 200x600, the height fits so scale stays 1, the scaled width 400 exceeds 200, and the result
     * is 1 * (200 / 400) = 0.5.
     */
    public static float calcScale(int width, int height, int maxWidth, int maxHeight) {
        float scale = 1.0F;
        if (height > maxHeight)
            scale = maxHeight / (1.0F * height);
        float scaledWidth = width * scale;
        float result = scale;
        if (scaledWidth > maxWidth)
            result = scale * (maxWidth / scaledWidth);
        return result;
    }

    /**
     * Resolves name in context and then in fallbackContext through getResourceValue with index 5
     * (fraction). When the name exists in neither, reading id 0 throws
     * Resources.NotFoundException.
     */
    public static float getFraction(Context context, Context fallbackContext, String name) {
        return ((Float) getResourceValue(context, fallbackContext, name, 5)).floatValue();
    }

    /**
     * Returns the shorter display side in portrait and the longer one in landscape, for example
     * 1920 for 1080x1920 metrics in landscape. Any other orientation value returns widthPixels
     * unchanged.
     */
    public static int getOrientedWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (Configuration.ORIENTATION_PORTRAIT == resources.getConfiguration().orientation)
            return metrics.heightPixels > metrics.widthPixels ? metrics.widthPixels : metrics.heightPixels;
        if (Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation)
            return metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        return metrics.widthPixels;
    }

    /**
     * Uses findResource for index 3 (color) and returns 0 when the final id cannot be read.
     */
    public static int getColorRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 3);
        try {
            return ref.context.getResources().getColor(ref.resId);
        } catch (Resources.NotFoundException e) {
        }
        return 0;
    }

    /**
     * Maps typeIndex through resourceTypes and searches only the context's own package. A result
     * of 0 means not found. An index outside 0..10 throws ArrayIndexOutOfBoundsException.
     */
    public static int getResourceId(Context context, String name, int typeIndex) {
        Resources resources = context.getResources();
        if (resources != null)
            return resources.getIdentifier(name, resourceTypes[typeIndex], context.getPackageName());
        return 0;
    }

    /**
     * Same lookup as getResourceId but takes a literal type name. A null context yields 0 instead
     * of throwing.
     */
    public static int getResourceIdByType(Context context, String name, String type) {
        if (context == null)
            return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static Drawable getDrawableById(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    /**
     * Renders drawable into a new bitmapWidth by bitmapHeight bitmap after sizing it to
     * boundsWidth by boundsHeight, capturing the window that starts offsetY pixels down. The
     * drawable keeps the new bounds after the call. A null drawable returns null.
     */
    public static Drawable toBitmapDrawable(Drawable drawable, int boundsWidth, int boundsHeight, int offsetY, int bitmapWidth, int bitmapHeight) {
        if (drawable == null)
            return null;
        drawable.setBounds(0, 0, boundsWidth, boundsHeight);
        // Opaque drawables use RGB_565, which has no alpha and half the bytes per pixel. Others
        // use ARGB_8888 so transparency survives.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
        Canvas canvas = new Canvas(bitmap);
        // The negative shift moves row offsetY of the drawable to the top of the bitmap.
        canvas.translate(0.0F, -offsetY);
        drawable.draw(canvas);
        return new BitmapDrawable(bitmap);
    }

    public static Drawable getViewDrawable(View view, int resId) {
        return view.getResources().getDrawable(resId);
    }

    /**
     * defValue is unboxed, so a null default throws NullPointerException.
     */
    public static Boolean getBooleanPref(Context context, String key, Boolean defValue) {
        return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue.booleanValue()));
    }

    /**
     * Resolves name with resolveResource, trying context and then fallbackContext, and then reads
     * the value with the getter that matches typeIndex, boxing primitives. Indexes 7 (array) and 8
     * (id) return null after the lookup. An index outside the table throws at the resourceTypes
     * read before the switch.
     */
    private static Object getResourceValue(Context context, Context fallbackContext, String name, int typeIndex) {
        String type = resourceTypes[typeIndex];
        ResourceRef ref = resolveResource(context, fallbackContext, name, type);
        switch (typeIndex) {
            case 7:
            case 8:
            default:
                return null;
            case 0:
                return ref.context.getResources().getXml(ref.resId);
            case 1:
                return ref.context.getResources().getDrawable(ref.resId);
            case 2:
                return ref.context.getResources().getString(ref.resId);
            case 3:
                return Integer.valueOf(ref.context.getResources().getColor(ref.resId));
            case 4:
                return Float.valueOf(ref.context.getResources().getDimension(ref.resId));
            case 5:
                // A base and parent base of 1 return the stored fraction unscaled.
                return Float.valueOf(ref.context.getResources().getFraction(ref.resId, 1, 1));
            case 6:
                return Integer.valueOf(ref.context.getResources().getInteger(ref.resId));
            case 9:
                return Boolean.valueOf(ref.context.getResources().getBoolean(ref.resId));
            case 10:
        }
        // Reached only for index 10, the second color entry, which is read as a ColorStateList
        // instead of a single color.
        return ref.context.getResources().getColorStateList(ref.resId);
    }

    /**
     * Searches only the context's package. A missing name throws IllegalAccessError rather than
     * returning null.
     */
    public static String getStringByName(Context context, String name) {
        int id = getResourceId(context, name, 2);
        if (id == 0)
            throw new IllegalAccessError("res not found : " + name);
        return context.getString(id);
    }

    /**
     * Builds the preference key that setEncryptedToggle flips on every write; for example, "theme"
     * gives "theme_signal".
     */
    public static String signalKey(String name) {
        return name + "_signal";
    }

    /**
     * Search order is name in context, then fallbackName in context, then fallbackName in
     * fallbackContext. found is set true only on the first path; refs from resolveResource keep
     * found false even when fallbackName matched.
     */
    public static ResourceRef findResource(Context context, Context fallbackContext, String name, String fallbackName, int typeIndex) {
        int id = getResourceId(context, name, typeIndex);
        if (id != 0) {
            ResourceRef ref = new ResourceRef(context, id);
            ref.found = true;
            return ref;
        }
        return resolveResource(context, fallbackContext, fallbackName, resourceTypes[typeIndex]);
    }

    /**
     * commit writes synchronously before returning; the other put helpers here do the same.
     */
    public static void putLongPref(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Draws at x, y in a box of width + 1 by height + 1 by translating the canvas and then
     * translating back, so the canvas matrix ends where it started when draw returns normally. The
     * drawable keeps the new bounds afterwards.
     */
    public static void drawAt(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(0, 0, width + 1, height + 1);
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.translate(-x, -y);
    }

    /**
     * Mirrors getOrientedWidth: it returns the longer side in portrait and the shorter one in
     * landscape, so 1080x1920 metrics in landscape give 1080.
     */
    public static int getOrientedHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (Configuration.ORIENTATION_PORTRAIT == resources.getConfiguration().orientation)
            return metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels : metrics.widthPixels;
        if (Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation)
            return metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
        return metrics.heightPixels;
    }

    public static long getLongPref(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    /**
     * Uses the same lookup order as getColorRes with index 10. Returns null when the final id
     * cannot be read.
     */
    public static ColorStateList getColorStateListRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 10);
        try {
            return ref.context.getResources().getColorStateList(ref.resId);
        } catch (Resources.NotFoundException e) {
        }
        return null;
    }

    /**
     * Keeps the text after the last slash and before the last dot: "icons/smile.png" gives "smile"
     * and "a.b.c" gives "a.b". With no slash, lastIndexOf returns -1, so substring(0) keeps the
     * whole string. Null passes through.
     */
    public static String stripPathAndExtension(String path) {
        if (path != null) {
            path = path.substring(1 + path.lastIndexOf('/'));
            int dot = path.lastIndexOf('.');
            if (dot != -1)
                path = path.substring(0, dot);
        }
        return path;
    }

    public static void putIntPref(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putStringPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    // Stores the flag as an encrypted key/value pair and flips the matching signal preference.
    public static void setEncryptedToggle(Context context, String name, boolean enabled) {
        // The value carries the name too. For name "x" and enabled true, the stored value is
        // encrypt("x_true") under the key encrypt("x_enable"), which is the form isEnabled
        // compares against.
        String enableKey = name + "_enable";
        String enableValue = name + "_" + enabled;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // If encryption throws, the exception is printed and the unencrypted key and value are
        // stored in its place.
        try {
            enableKey = AesEncryptor.encrypt(AppConfig.key, enableKey);
            enableValue = AesEncryptor.encrypt(AppConfig.key, enableValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        preferences.edit().putString(enableKey, enableValue).commit();
        // The signal flag flips on every call, even when enabled is unchanged, so it reflects the
        // number of writes rather than the flag's state.
        String signalKey = signalKey(name);
        putBooleanPref(context, signalKey, !getBooleanPref(context, signalKey, Boolean.valueOf(false)).booleanValue());
    }

    /**
     * Returns false both for a missing resource and for one set to false.
     */
    public static boolean getBooleanResource(Context context, String name) {
        int id = getResourceId(context, name, 9);
        if (id == 0)
            return false;
        return context.getResources().getBoolean(id);
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    /**
     * Searches only the context's package. A missing drawable throws IllegalAccessError.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = getResourceIdByType(context, name, resourceTypes[1]);
        if (id == 0)
            throw new IllegalAccessError("res not found : " + name);
        return getDrawableById(context, id);
    }

    /**
     * The fallback is not stored, so each call that falls back returns a new hex string built from
     * System.nanoTime times 1027.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Falls back to a time-based value when the id is missing or the widely shared broken one.
        if ((TextUtils.isEmpty(androidId)) || (TextUtils.equals(androidId, "9774d56d682e549c")))
            androidId = Long.toHexString(1027L * System.nanoTime());
        return androidId;
    }

    /**
     * Unlike the other typed getters, this one does not catch NotFoundException, so a name missing
     * from every searched place throws.
     */
    public static String getStringRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 2);
        return ref.context.getResources().getString(ref.resId);
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    /**
     * On NotFoundException it retries fallbackName in fallbackContext alone through
     * getResourceValue. A second miss throws from there.
     */
    public static float getDimensionRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 4);
        try {
            return ref.context.getResources().getDimension(ref.resId);
        } catch (Resources.NotFoundException e) {
            return ((Float) getResourceValue(fallbackContext, fallbackContext, fallbackName, 4)).floatValue();
        }
    }

    /**
     * The default bool resource is read before the preference lookup. It must therefore exist in
     * the context's package even when the key is already set; id 0 throws NotFoundException.
     */
    public static Boolean getBooleanPrefWithResDefault(Context context, String key, String defaultResName) {
        int id = getResourceId(context, defaultResName, 9);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return Boolean.valueOf(preferences.getBoolean(key, context.getResources().getBoolean(id)));
    }

    /**
     * True only when the decrypted value equals name + "_true". A missing key yields name +
     * "_false". A value that fails to decrypt stays hex text, and both of these give false.
     */
    public static boolean isEnabled(Context context, String name) {
        return TextUtils.equals(getDecryptedPref(context, name + "_enable", name + "_false"), name + "_true");
    }

    /**
     * Same pattern as getDimensionRes for fractions, with getFraction as the retry.
     */
    public static float getFractionWithFallback(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 5);
        try {
            return ref.context.getResources().getFraction(ref.resId, 1, 1);
        } catch (Resources.NotFoundException e) {
            return getFraction(fallbackContext, fallbackContext, fallbackName);
        }
    }

    /**
     * As in getBooleanPrefWithResDefault, the default string resource must exist in the context's
     * package.
     */
    public static String getStringPrefWithResDefault(Context context, String key, String defaultResName) {
        int id = getResourceId(context, defaultResName, 2);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(key, context.getResources().getString(id));
    }

    /**
     * Returns 0 when the final id cannot be read, which callers cannot tell apart from a stored 0.
     */
    public static int getIntegerRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 6);
        try {
            return ref.context.getResources().getInteger(ref.resId);
        } catch (Resources.NotFoundException e) {
        }
        return 0;
    }

    // The key is stored AES-encrypted; the value is hex-encoded AES ciphertext.
    private static String getDecryptedPref(Context context, String key, String defValue) {
        try {
            // Encrypts the key the same way setEncryptedToggle does; the lookup relies on this
            // giving the same hex text for the same name.
            key = AesEncryptor.encrypt(AppConfig.key, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (value != null) {
            try {
                byte[] keyBytes = AppConfig.key.getBytes();
                // Parses two hex characters per byte; "0aff" gives bytes 10 and -1. A trailing odd
                // character is ignored.
                byte[] encrypted = new byte[value.length() / 2];
                for (int i = 0; i < encrypted.length; i++)
                    encrypted[i] = Integer.valueOf(value.substring(i * 2, 2 + i * 2), 16).byteValue();
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                // Mode 2 is Cipher.DECRYPT_MODE, the inverse of mode 1 in AesEncryptor.encrypt.
                // Both sides build the key from AppConfig.key.getBytes.
                cipher.init(2, keySpec);
                value = new String(cipher.doFinal(encrypted));
            } catch (Exception e) {
                // On any failure, value still holds the hex text and is returned as is.
                e.printStackTrace();
            }
        } else {
            value = defValue;
        }
        return value;
    }

    /**
     * Returns false when the final id cannot be read.
     */
    public static boolean getBooleanRes(Context context, Context fallbackContext, String name, String fallbackName) {
        ResourceRef ref = findResource(context, fallbackContext, name, fallbackName, 9);
        try {
            return ref.context.getResources().getBoolean(ref.resId);
        } catch (Resources.NotFoundException e) {
        }
        return false;
    }

    /**
     * Tries name in context and then in fallbackContext. The second ref is returned even when its
     * id is 0, so reading it throws NotFoundException, which most typed getters catch.
     */
    private static ResourceRef resolveResource(Context context, Context fallbackContext, String name, String type) {
        int id = getResourceIdByType(context, name, type);
        if (id != 0)
            return new ResourceRef(context, id);
        return new ResourceRef(fallbackContext, getResourceIdByType(fallbackContext, name, type));
    }

    /**
     * Throws NotFoundException when the context has no string of that name.
     */
    public static String getStringResource(Context context, String name) {
        // Passes context as both lookup contexts, so no second package is searched.
        return (String) getResourceValue(context, context, name, 2);
    }
}
