/*
 * Stand-in for the store billing's callback when setup finishes.
 */
package iab;

public interface OnIabSetupFinishedListener {
    void onSetupFinished(IabResult result);
}
