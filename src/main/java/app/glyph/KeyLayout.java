package app.glyph;

/**
 * Key sizes in pixels worked out by ThemeManager.computeKeyMetrics.
 */
public final class KeyLayout {
    /** The oriented screen width, the width of a full keyboard. */
    public int width;
    public int keyHeight;
    /**
     * Added once into rowHeight for each row, so n rows take n × rowHeight pixels.
     */
    public int rowGap;
    /** keyHeight plus rowGap. */
    public int rowHeight;
    public float itemHeight;
}
