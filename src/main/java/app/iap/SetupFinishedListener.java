package app.iap;

import android.util.Log;

import iab.IabResult;
import iab.OnIabSetupFinishedListener;

/**
 * Listener to handle setup completion activities.
 */
final class SetupFinishedListener implements OnIabSetupFinishedListener {

	final BillingManager manager;
	SetupFinishedListener(BillingManager gi) {
		manager= gi;
	}
	
  /*
   * @param result - the result of the operation with status set appropriately
   */
  @Override
  public final void onSetupFinished(IabResult result) {
    Log.d("GoogleIapImpl", "Setup finished.");

    // On failure, setupComplete stays false, so purchase() keeps showing the wait toast.
    if (!result.isSuccess()) {
      // Oh no, there was a problem.
    	BillingManager.logError("Problem setting up in-app billing: " + result);
      return;
    }

    // Hooray, setup successful. We now know we can make async purchase requests.
    manager.setupComplete = true;

    Log.d("GoogleIapImpl", "Setup successful. Querying inventory.");
    try {
    	// An IllegalStateException is only printed. Setup stays complete, so purchases are
    	// possible, but the flags are not refreshed.
    	manager.helper.queryInventoryAsync(new InventoryListener(manager.helper));
    	 } catch (IllegalStateException e) {
    	      e.printStackTrace();
    	    }
  }
}
