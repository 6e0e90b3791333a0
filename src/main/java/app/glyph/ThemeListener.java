/*
 * Called on each registered listener after ThemeManager applies a theme.
 */
package app.glyph;

public interface ThemeListener {

    boolean onThemeChanged(ThemeManager themeManager);
}
