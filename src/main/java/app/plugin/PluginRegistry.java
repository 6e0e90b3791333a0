/*
 * Keeps one shared registry that maps plugin package names to version ranges read from an XML
 * resource, and rates an installed plugin against them. getInstance parses the XML on its first
 * call, taking the pkname, min, recommend and max attributes of each "ver" start tag.
 * getPluginStatus returns -3 when the plugin asks for a newer host version code than this app has,
 * -2 when a package lookup fails, -1 below the range minimum and 0 from the minimum up to just
 * below the recommended version. It returns null for a package with no range, or one at or above
 * the recommended version.
 */
package app.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.hi.emojikeyboard.DisplayUtils;

import app.glyph.ResourceHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PluginRegistry {

  public static PluginRegistry getInstance(Context context) {
    if (instance != null) {
      return instance;
    }
    instance = new PluginRegistry();
    XmlResourceParser xr = context.getResources().getXml(DisplayUtils.pluginVersions);

    if (xr != null) {
      try {
        int eventType;
        do {
          // getName is null for events such as text, and TextUtils.equals handles that without
          // throwing.
          eventType = xr.next();
          String tagName = xr.getName();
          PluginVersionRange vr;
          if ((TextUtils.equals(tagName, "ver"))
              && (eventType == XmlPullParser.START_TAG)) {
            String pkg = xr.getAttributeValue(null, "pkname");
            // Tags without pkname are skipped; a package listed twice keeps its last entry.
            if (!TextUtils.isEmpty(pkg)) {
              vr = new PluginVersionRange();
              // Missing attributes default to min 0, recommend 0 and max 65536.
              vr.minVersion = xr.getAttributeIntValue(null,
                                                      "min",
                                                      0);
              vr.recommendVersion = xr.getAttributeIntValue(null,
                                                            "recommend",
                                                            0);
              vr.maxVersion = xr.getAttributeIntValue(null,
                                                      "max",
                                                      65536);
              instance.versionRanges.put(pkg, vr);
            }
          }
        } while (eventType != XmlPullParser.END_DOCUMENT);
      } catch (XmlPullParserException e) {
        e.printStackTrace();
      } catch (IOException ioex) {
        ioex.printStackTrace();
      }

      xr.close();
      return instance;
    } else {
      return null;
    }
  }

  public final PluginStatus getPluginStatus(Context context,
                                            final String plugin) {
    PluginVersionRange vr = (PluginVersionRange) versionRanges.get(plugin);
    if (vr == null) {
      return null;
    }

    try {
      // A context for the plugin package is needed to read the plugin's own string resources.
      Context pluginContext = context.createPackageContext(plugin,
                                                           Context.CONTEXT_IGNORE_SECURITY);

      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(plugin, 0);
      ApplicationInfo appInfo = packageInfo.applicationInfo;
      int minVersionCode = 0;

      try {
        // The plugin's "minVersion" string must parse as an integer; if the lookup throws
        // Resources.NotFoundException the minimum stays 0 and this check passes.
        minVersionCode = Integer.valueOf(ResourceHelper.getStringResource(pluginContext, "minVersion"));
      } catch (Resources.NotFoundException nfe) {
        // no minimum declared by the plugin, keep 0
      }

      // Example: a plugin minimum of 40 against a host version code of 35 gives -3.
      if (minVersionCode > context.getPackageManager().getPackageInfo
          (context.getPackageName(),
           0).versionCode) {
        PluginStatus ps = new PluginStatus();
        ps.code = -3;
        ps.label = pluginContext.getPackageManager()
            .getApplicationLabel(appInfo)
            .toString();
        return ps;
      } else {
        // Example: with min 10 and recommend 15, version 8 gives -1, 12 gives 0, and 15 or above
        // gives null.
        if (packageInfo.versionCode < vr.minVersion) {
          PluginStatus ps = new PluginStatus();
          ps.code = -1;
          ps.label = pluginContext.getPackageManager()
              .getApplicationLabel(appInfo)
              .toString();
          return ps;
        } else if (packageInfo.versionCode >= vr.minVersion
                   && packageInfo.versionCode < vr.recommendVersion) {
          PluginStatus ps = new PluginStatus();
          ps.code = 0;
          ps.label = pluginContext.getPackageManager()
              .getApplicationLabel(appInfo)
              .toString();
          return ps;
        }
        return null;
      }

    } catch (PackageManager.NameNotFoundException e) {
      // The label is null here, so callers must handle a missing label for code -2.
      PluginStatus ps = new PluginStatus();
      ps.code = -2;
      ps.label = null;
      return ps;
    }
  }

  /**
   * Maps package name strings to PluginVersionRange entries; filled only during getInstance.
   */
  Map versionRanges;

  private static PluginRegistry instance = null;

  private PluginRegistry() {
    versionRanges = new HashMap();
  }
}
