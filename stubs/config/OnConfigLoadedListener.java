/*
 * Stand-in for the analytics service's callback when the online config has loaded.
 */
package config;

public interface OnConfigLoadedListener {
    void onConfigLoaded();
}
