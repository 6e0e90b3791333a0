package com.hi.emojikeyboard;

/**
 * The plugin version ranges, read by PluginRegistry.
 */
public final class DisplayUtils {
    /**
     * An XML resource of com.hi.emojikeyboard.R that is parsed rather than read as a value.
     */
    public static final int pluginVersions = R.xml.plugin_versions;
}
