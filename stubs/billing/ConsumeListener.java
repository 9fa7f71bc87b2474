// Stand-in for Google Play Billing, a billing service that is not rebuilt.
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConsumeListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
