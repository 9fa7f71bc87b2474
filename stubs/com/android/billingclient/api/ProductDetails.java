// Stand-in for Google Play Billing, a billing service that is not rebuilt: a product as the
// store knows it. There is no store catalogue here, so its title is its id and it has no
// description or offers.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public Object getOneTimePurchaseOfferDetails() {
        return null;
    }

    public Object getSubscriptionOfferDetails() {
        return null;
    }
}
