/*
 * Checks whether a package is installed by trying to create a context for it, and builds a store
 * search intent for a package name. getMarketIntent returns an intent only when some network
 * reports connected and the store package is present; otherwise it returns null.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public final class MarketHelper {
    public static Context getPackageContext(Context context, String packageName) {
        Context packageContext;
        try {
            // Returns null when the package is not installed.
            packageContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            packageContext = null;
            e.printStackTrace();
        }
        return packageContext;
    }

    /**
     * The store counts as installed when a context for its package can be created.
     */
    public static boolean isMarketInstalled(Context context) {
        return getPackageContext(context, "com.android.vending") != null;
    }

    // Returns a market search intent when a network is connected and the store is installed, else null.
    public static Intent getMarketIntent(Context context, String packageName) {
        boolean connected = false;
        // A null packageName searches for this app itself.
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager
                    .getAllNetworkInfo();
            if (networkInfos != null) {
                // One connected network of any type is enough to stop the scan.
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].isConnected()) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected && isMarketInstalled(context)) {
            String uri = "market://search?q=pname:" + packageName;
            return new Intent("android.intent.action.VIEW", Uri.parse(uri));
        }
        return null;
    }
}
