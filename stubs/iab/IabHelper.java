/*
 * Stand-in for the store's in-app billing helper. There is no store here: setup succeeds, the
 * inventory owns nothing and a purchase flow answers not bought. Only a test's own call to
 * markOwnedForTest makes an item owned; nothing in the app calls it. Listeners are answered at once,
 * on the caller's thread.
 */
package iab;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    private static final Set<String> ownedForTest = new HashSet<String>();

    private Context context;
    private boolean disposed = false;

    /**
     * publicKey is ignored here, whereas the billing helper this imitates keeps it to verify
     * purchase signatures.
     */
    public IabHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
    }

    /** For tests only: the store reports this item owned from now on. */
    public static void markOwnedForTest(String sku) {
        ownedForTest.add(sku);
    }

    /** For tests only: the store owns nothing again. */
    public static void clearOwnedForTest() {
        ownedForTest.clear();
    }

    public void initialize() {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        checkNotDisposed();
        Inventory inventory = new Inventory();
        for (String sku : ownedForTest) {
            inventory.addPurchase(new Purchase(sku, ""));
        }
        listener.onQueryInventoryFinished(
                new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener,
            String payload) {
        checkNotDisposed();
        if (ownedForTest.contains(sku)) {
            listener.onPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase(sku, payload));
        } else {
            listener.onPurchaseFinished(
                    new IabResult(IabResult.BILLING_RESPONSE_RESULT_USER_CANCELED, "No store: not bought"), null);
        }
    }

    public void dispose() {
        disposed = true;
        context = null;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public Context getContext() {
        return context;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }
}
