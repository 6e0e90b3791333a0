/*
 * Wraps an IabHelper for in-app purchases. The constructor creates and initializes the helper with
 * the configured public key and starts asynchronous setup; SetupFinishedListener sets
 * setupComplete on success and then queries the inventory. purchase starts the purchase flow only
 * after setup has completed, and PurchaseFinishedListener handles its result. dispose releases the
 * helper and drops the activity reference.
 */
package app.iap;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.hi.emojikeyboard.AppConfig;

import iab.IabHelper;
import iab.IabObserver;
import iab.OnIabPurchaseFinishedListener;

public final class BillingManager {

  OnIabPurchaseFinishedListener purchaseListener;
  IabObserver billingObserver;
  Activity activity;

  boolean purchasesChecked = false;
  boolean inventoryQueried = false;
  /**
   * Set only by SetupFinishedListener after a successful setup; purchase checks it.
   */
  boolean setupComplete = false;

  IabHelper helper;

  public BillingManager(Activity activity) {
    purchaseListener = new PurchaseFinishedListener(this);
    billingObserver = new BillingObserver(this);

    this.activity = activity;

    Log.d("GoogleIapImpl", "Creating IAB helper.");

    helper = new IabHelper(activity, AppConfig.billingConfig.getPublicKey());
    helper.initialize();

    Log.d("GoogleIapImpl", "Starting setup.");

    helper.startSetup(new SetupFinishedListener(this));
  }

  /*
   * Logs a billing error.
   *
   * @param s - the error to log
   */
  static void logError(String s) {
    Log.e("GoogleIapImpl", "**** GoogleIapImpl Error: " + s);
  }

  public final IabHelper getHelper() {
    return helper;
  }

  /*
   * Starts the purchase flow for the given item once setup has finished.
   *
   * @param sku - The item to purchase.
   */
  public final void purchase(String sku, String userEmail) {

    // Requests made before setup finishes are not queued: the user gets a toast and the caller
    // must retry.
    if (!setupComplete) {
      Toast.makeText(activity, "InAppBilling not stepup, plz wait...", Toast.LENGTH_SHORT)
          .show();
      return;
    }
    helper.launchPurchaseFlow(activity, sku, purchaseListener, userEmail);
  }

  public final void dispose() {
    if (helper != null) {
      helper.dispose();
    }

    // Cleared even when already null, so a second dispose does nothing.
    helper = null;
    activity = null;
  }

}
