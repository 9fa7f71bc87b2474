// Stand-in for Google Play Billing, a billing service that is not rebuilt.
package billing;

public class ConsumeOptions {
    private final String purchaseToken;

    private ConsumeOptions(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeOptions build() {
            return new ConsumeOptions(purchaseToken);
        }
    }
}
