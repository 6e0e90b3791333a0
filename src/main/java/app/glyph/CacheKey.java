/*
 * Cache key for ThemeManager resources: equality and hash use only the type code and resource
 * name, so the owner never affects lookups.
 */
package app.glyph;

final class CacheKey {

    final ThemeManager owner;

    int type;

    String key;

    public CacheKey(ThemeManager owner, int type, String key) {
        this.owner = owner;
        this.type = type;
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        CacheKey cacheKey = (CacheKey) o;
        return cacheKey.key.equals(key) && cacheKey.type == type;
    }

    @Override
    public final int hashCode() {
        return (type + 1) * key.hashCode();
    }
}
