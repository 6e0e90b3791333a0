/*
 * Version code bounds for one plugin package, read from XML by PluginRegistry.
 */
package app.plugin;

final class PluginVersionRange {
  public int minVersion;
  public int recommendVersion;
  public int maxVersion;
}
