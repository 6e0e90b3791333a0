/*
 * Maps a requested name to its GO theme and fallback name.
 */
package app.glyph;

final class ResourceEntry {
    String fallbackName;
    String resourceName;
}
