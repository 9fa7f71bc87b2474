// Stand-in for Google Play Billing, a billing service that is not rebuilt: it answers unpaid.
// It connects at once; details come back for each product asked for; a billing flow ends
// USER_CANCELED and nothing is owned, unless a test's own call to setTestPurchasesPay(true) makes
// flows pay.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import billing.BillingSetupListener;
import billing.ConsumeListener;
import billing.ConsumeOptions;
import billing.ProductDetailsListener;
import billing.PurchaseUpdateListener;
import billing.QueryPurchasesListener;
import billing.QueryPurchasesOptions;

public class BillingClient {
    private static boolean testPurchasesPay = false;

    private final Context context;
    private final PurchaseUpdateListener purchaseUpdateListener;
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready = false;

    private BillingClient(Context context, PurchaseUpdateListener purchaseUpdateListener) {
        this.context = context;
        this.purchaseUpdateListener = purchaseUpdateListener;
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /**
     * For tests only: whether billing flows pay.
     */
    public static void setTestPurchasesPay(boolean pay) {
        testPurchasesPay = pay;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchaseUpdateListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchaseUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub does nothing here, while Play Billing's build requires pending purchases to be
         * enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This stub accepts a missing listener, while Play Billing's build throws without a
         * purchases-updated listener.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingSetupListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * This stub returns nothing and shows no purchase screen, unlike Play Billing, which returns a
     * BillingResult and opens the purchase UI.
     */
    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!testPurchasesPay) {
            purchaseUpdateListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"), null);
            return;
        }
        List<String> productIds = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            productIds.add(product.productDetails.getProductId());
        }
        for (Purchase purchase : owned) {
            if (!Collections.disjoint(purchase.k(), productIds)) {
                purchaseUpdateListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "item already owned"), null);
                return;
            }
        }
        String productType = params.productDetailsParamsList.get(0).productDetails.getProductType();
        Purchase purchase = new Purchase(productIds, productType, context.getPackageName(),
                new AccountIdentifiers(params.obfuscatedAccountId, params.obfuscatedProfileId));
        owned.add(purchase);
        purchaseUpdateListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
    }

    public void queryPurchasesAsync(QueryPurchasesOptions options, QueryPurchasesListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(options.getProductType())) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    public void consumeAsync(ConsumeOptions options, ConsumeListener listener) {
        String token = options.getPurchaseToken();
        for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(token)) {
                it.remove();
                listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), token);
                return;
            }
        }
        listener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"), token);
    }
}
