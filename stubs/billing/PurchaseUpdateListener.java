// Stand-in for Google Play Billing, a billing service that is not rebuilt.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> list);
}
