/*
 * Holds the context whose package a resource id came from, together with that id and a flag that
 * findResource sets on a direct match.
 */
package app.glyph;

import android.content.Context;

public final class ResourceRef {
    Context context;
    int resId;
    public boolean found = false;

    public ResourceRef(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }

    public final Context getContext() {
        return this.context;
    }
}
