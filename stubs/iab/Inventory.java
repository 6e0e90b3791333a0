/*
 * Stand-in for the store billing's inventory: the purchases the store reports owned.
 */
package iab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();

    Inventory() {
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchases.values());
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
