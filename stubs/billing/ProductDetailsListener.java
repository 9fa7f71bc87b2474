// Stand-in for Google Play Billing, a billing service that is not rebuilt.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> list);
}
