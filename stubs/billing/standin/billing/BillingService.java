/*
 * Stand-in for the app store's billing service, which cannot be had here (not a rebuild of it).
 * Its store answers every purchase as unpaid: no purchase completes. Only test code installs a
 * paying store, through setStore.
 */
package standin.billing;

public final class BillingService {

    /** A store: answers whether the purchase of a product completed. */
    public interface Store {
        boolean purchase(String productId, boolean isSubscription);
    }

    private static Store store = (productId, isSubscription) -> false;

    private BillingService() {
    }

    public static Store getStore() {
        return store;
    }

    /** Called by test code only. */
    public static void setStore(Store newStore) {
        store = newStore;
    }
}
