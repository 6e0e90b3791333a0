/*
 * Stand-in for the store billing's record of one purchase: its item and developer payload.
 */
package iab;

public class Purchase {

    private final String sku;
    private final String developerPayload;

    Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
