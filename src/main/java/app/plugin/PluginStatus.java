/*
 * Plugin check result: a status code and the plugin's label, null for code -2.
 */
package app.plugin;

public final class PluginStatus {
  public int code;
  public String label;
}
