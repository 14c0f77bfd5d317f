package com.android.billingclient.api;

/** The tests' own hold on the billing stand-in's store: the one way to pay for a flow. */
public final class TestStore {
    private TestStore() {
    }

    /** The next billing flow is paid and ends in a purchase in this state. */
    public static void payNextFlow(int purchaseState) {
        BillingClient.nextFlowState = purchaseState;
    }

    /** The store holds an unconsumed purchase of this product. */
    public static void putPurchase(String productId, int purchaseState) {
        BillingClient.owned.add(new Purchase(productId, purchaseState, "token" + (++BillingClient.orders)));
    }

    /** An empty store. */
    public static void reset() {
        BillingClient.owned.clear();
        BillingClient.nextFlowState = null;
    }
}
