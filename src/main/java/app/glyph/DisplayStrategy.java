package app.glyph;

import android.content.Context;

import com.hi.emojikeyboard.DimenIds;

public class DisplayStrategy {
    /**
     * A fixed height from dimension resources, the same whatever the screen size.
     */
    public int getKeyHeight(Context context) {
        int keyHeight = context.getResources().getDimensionPixelSize((DimenIds.keyHeight));
        return keyHeight;
    }

    void release() {

    }

    public Context getContext(Context context) {
        return context;
    }
}
