/*
 * Receives the outcome of a purchase flow started by BillingManager.purchase. Failures are only
 * logged. On success only one SKU string is acted on: it sets the AppConfig paid flag, persists it
 * through ResourceHelper.setEncryptedToggle, and asks the host activity to show success when that
 * activity is an IapActivity. Other successful SKUs cause no change.
 */
package app.iap;

import android.text.TextUtils;
import android.util.Log;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.setting.IapActivity;

import iab.IabResult;
import iab.OnIabPurchaseFinishedListener;
import iab.Purchase;

import app.glyph.ResourceHelper;

/**
 * Listener to handle purchase completion activities.
 */
final class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {

  final BillingManager manager;

  PurchaseFinishedListener(BillingManager gi) {
    manager = gi;
  }

  /*
   * @param result - the result of the operation with status set appropriately
   * @param data - the finished purchase
   */
  @Override
  public final void onPurchaseFinished(IabResult result, Purchase data) {
    Log.d("GoogleIapImpl", "Purchase finished: " + result + ", purchase: " + data);

    if (result.isFailure()) {
    	BillingManager.logError("Error purchasing: " + result);

      return;
    }

    data.getDeveloperPayload();

     // TextUtils.equals also accepts a null SKU, which simply doesn't match.
     if (TextUtils.equals("com.hi.emojikeyboard.lite.paid", data.getSku())) {
     AppConfig.litePaid = true;
     ResourceHelper.setEncryptedToggle(manager.activity, "com.hi.emojikeyboard.lite.paid",
     AppConfig.litePaid);
     // The manager's activity may be any Activity, so showSuccess is only called when it is an
     // IapActivity.
     if(manager.activity instanceof IapActivity) {
       ((IapActivity) manager.activity).showSuccess();
     }
     }
  }
}
