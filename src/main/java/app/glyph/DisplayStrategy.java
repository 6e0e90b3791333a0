package app.glyph;

import android.content.Context;

import com.hi.emojikeyboard.DimenIds;

public class DisplayStrategy {
    /**
     * A fixed height from dimension resources, the same whatever the screen size.
     */
    public int getKeyHeight(Context context) {
        return context.getResources().getDimensionPixelSize(DimenIds.keyHeight);
    }

    /**
     * The gap around a key item, from dimension resources like the key height.
     */
    public int getSpacing(Context context) {
        return context.getResources().getDimensionPixelSize(DimenIds.keyboard_app_item_spacing);
    }

    void release() {

    }

    public Context getContext(Context context) {
        return context;
    }
}
