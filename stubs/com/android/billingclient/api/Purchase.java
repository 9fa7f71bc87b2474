// Stand-in for Google Play Billing, a billing service that is not rebuilt: a purchase made by a
// billing flow, owned until it is consumed.
package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

public class Purchase {
    /**
     * Google Play's PurchaseState.PURCHASED.
     */
    private static final int PURCHASED = 1;

    private final List<String> productIds;
    final String productType;
    private final String packageName;
    private final AccountIdentifiers accountIdentifiers;
    private final String purchaseToken = UUID.randomUUID().toString();
    private final String orderId = "GPA." + UUID.randomUUID();
    private final long purchaseTime = System.currentTimeMillis();

    Purchase(List<String> productIds, String productType, String packageName, AccountIdentifiers accountIdentifiers) {
        this.productIds = productIds;
        this.productType = productType;
        this.packageName = packageName;
        this.accountIdentifiers = accountIdentifiers;
    }

    public int getPurchaseState() {
        return PURCHASED;
    }

    public int getQuantity() {
        return 1;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return "";
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * No store signs purchases here.
     */
    public String getSignature() {
        return "";
    }

    /**
     * The product ids.
     */
    public List<String> k() {
        return productIds;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public boolean isAutoRenewing() {
        return false;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
