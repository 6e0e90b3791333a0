/*
 * Key size source copied by ThemeManager when it applies themes.
 */
package app.glyph;

public interface KeyMetrics {

    public int getKeyHeight();

    public int getKeyWidth();

    public int getRowGap();
}
