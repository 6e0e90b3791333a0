/*
 * Stand-in for the store billing's callback when an inventory query finishes.
 */
package iab;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
