/*
 * Stand-in for the store billing's callback when a purchase flow finishes.
 */
package iab;

public interface OnIabPurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
