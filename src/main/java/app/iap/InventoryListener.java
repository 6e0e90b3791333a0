package app.iap;

import android.util.Log;

import com.hi.emojikeyboard.AppConfig;

import iab.IabHelper;
import iab.IabResult;
import iab.Inventory;
import iab.QueryInventoryFinishedListener;

import java.util.List;

import app.glyph.ResourceHelper;

/**
 * Listener that's called when the inventory query finishes.
 */
public final class InventoryListener implements QueryInventoryFinishedListener
{

  IabHelper helper;

  /**
   * Constructor
   *
   * @param helper - the billing helper that ran the query
   */
  public InventoryListener(IabHelper helper)
  {
    this.helper = helper;
  }

  /*
   * @param result - the result of the operation with status set appropriately
   * @param inventory - the owned purchases
   */
  @Override
  public final void onQueryInventoryFinished(IabResult result, Inventory inventory)
  {
    Log.d("GoogleIapImpl", "Query inventory finished.");
    // A failed query leaves the AppConfig flags and the stored toggles unchanged.
    if (result.isFailure())
    {
      Log.d("GoogleIapImpl", "Failed to query inventory: " + result);
      return;
    }
    List l = inventory.getAllPurchases();
    Log.d("GoogleIapImpl", "Query inventory was successful." + l.size());

    for (Object d : l)
    {
    }

    // Both flags are overwritten on every successful query, so a purchase missing from the
    // inventory sets its flag false.
    AppConfig.litePaid = inventory.hasPurchase("com.hi.emojikeyboard.lite.paid");
    AppConfig.fontPaid = inventory.hasPurchase("emoji.font.lite.paid");

    // Store the purchase states that changed since the last query
    if (!helper.isDisposed())
    {
      // The toggle is written only when it differs from the stored state, so an unchanged state
      // causes no write.
      if (AppConfig.litePaid != ResourceHelper.isEnabled(helper.getContext(), "com.hi.emojikeyboard.lite.paid"))
      {
        ResourceHelper.setEncryptedToggle(helper.getContext(), "com.hi.emojikeyboard.lite.paid", AppConfig.litePaid);
      }
      if (AppConfig.fontPaid != ResourceHelper.isEnabled(helper.getContext(), "emoji.font.lite.paid"))
      {
        ResourceHelper.setEncryptedToggle(helper.getContext(), "emoji.font.lite.paid", AppConfig.fontPaid);
      }
      Log.d("GoogleIapImpl", "LITE_PAID=" + AppConfig.litePaid);
      Log.d("GoogleIapImpl", "Initial inventory query finished; enabling main UI.");
    }
  }

}
