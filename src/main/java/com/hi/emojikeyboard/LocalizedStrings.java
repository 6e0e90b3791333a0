/*
 * Returns the context's string for a resource id, nothing more.
 */
package com.hi.emojikeyboard;

import android.content.Context;

public final class LocalizedStrings {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
