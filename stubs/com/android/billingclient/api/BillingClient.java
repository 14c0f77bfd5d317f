// Stand-in for Google Play Billing's client. Its store answers unpaid: a billing flow ends with
// no purchase. Only the test-side TestStore (src/test) pays for the next flow or leaves an
// unconsumed purchase with the store; nothing here or in main code can.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final String TAG = "Billing";

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** The store's purchases that are not consumed yet, kept across clients as the store would. */
    static final List<Purchase> owned = new ArrayList<>();
    /** The purchase state that the next flow ends in, or null when it goes unpaid. */
    static Integer nextFlowState = null;
    static int orders = 0;

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the library keeps it for the client it builds.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No checks here: the library's build throws IllegalArgumentException when no listener is
         * set or pending purchases are not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Connects at once and calls back before returning, always with OK; the library connects
     * asynchronously and reports later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(), new ArrayList<>(owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId));
            }
        }
        responseListener.onProductDetailsResponse(result(), details);
    }

    /**
     * No purchase screen: the listener gets each flow's outcome inside this call, before it
     * returns, whereas the library reports it later through the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result();
        }
        for (BillingFlowParams.ProductDetailsParams productParams : params.productDetailsParamsList) {
            String productId = productParams.productDetails.getProductId();
            Log.i(TAG, "billing flow for " + productId);
            if (nextFlowState == null) {
                Log.i(TAG, "billing flow ended unpaid");
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "unpaid"), null);
                continue;
            }
            Purchase purchase = new Purchase(productId, nextFlowState, "token" + (++orders));
            nextFlowState = null;
            owned.add(purchase);
            Log.i(TAG, "billing flow paid " + productId);
            listener.onPurchasesUpdated(result(), Collections.singletonList(purchase));
        }
        return result();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (ready && purchase.getPurchaseToken().equals(params.purchaseToken)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned.remove(purchase);
                Log.i(TAG, "consumed " + purchase.getProducts());
                responseListener.onConsumeResponse(result(), params.purchaseToken);
                return;
            }
        }
        responseListener.onConsumeResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned"), params.purchaseToken);
    }

    private BillingResult result() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }
}
