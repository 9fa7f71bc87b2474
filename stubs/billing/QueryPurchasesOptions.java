// Stand-in for Google Play Billing, a billing service that is not rebuilt.
package billing;

public class QueryPurchasesOptions {
    private final String productType;

    private QueryPurchasesOptions(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesOptions build() {
            return new QueryPurchasesOptions(productType);
        }
    }
}
