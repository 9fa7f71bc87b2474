/*
 * Connects the game's JSON payment requests to the Play Billing library and turns each billing
 * response into a result object for PayCallback. Each public request first checks its JSON
 * parameters, then uses runWhenConnected: it runs at once if the client is ready, or it is queued
 * while one connection attempt starts. onBillingSetupFinished then runs the whole queue with code
 * 1 or 0. Product details returned by fetchProductInfo are cached in two maps, and purchase and
 * checkProduct read only that cache. So init must come first, and a sku must be fetched before it
 * can be bought.
 */
package pay;

import android.content.Context;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralrovik.zombiewar.definition.CheckPayProductResult;
import com.ralrovik.zombiewar.definition.ConsumePayResult;
import com.ralrovik.zombiewar.definition.FetchPayProductResult;
import com.ralrovik.zombiewar.definition.PayProduct;
import com.ralrovik.zombiewar.definition.PayPurchase;
import com.ralrovik.zombiewar.definition.PayResult;
import com.ralrovik.zombiewar.definition.QueryPayResult;
import com.ralrovik.zombiewar.mgr.EventMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import billing.BillingSetupListener;
import billing.ConsumeListener;
import billing.ConsumeOptions;
import billing.ProductDetailsListener;
import billing.PurchaseUpdateListener;
import billing.QueryPurchasesListener;
import billing.QueryPurchasesOptions;
import com.orhanobut.logger.Logger;

import org.cocos2dx.javascript.AppActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.login.PlatformType;

/**
 * The same object is the billing client's purchase listener and the listener for setup, details,
 * query and consume calls. Every asynchronous answer comes back through its own callback methods.
 */
public class GooglePayHandler implements PayHandler,
        BillingSetupListener,
        ProductDetailsListener,
        PurchaseUpdateListener,
        QueryPurchasesListener,
        ConsumeListener {

    /**
     * Code 1 means the billing client is connected. Code 0 means setup failed and the action
     * should report a disconnected error (30001) instead.
     */
    private interface  ConnectionCallback
    {
        void onResult(int code);
    }

    //成功与否回调
    private PayCallback callback;
    /**
     * Set while a startConnection call is outstanding, so requests that arrive meanwhile are only
     * queued and do not start a second connection. It is cleared on setup finish or disconnect.
     */
    private boolean connecting = false;

    //连接支付
    private BillingClient billingClient;
    //等待连接上可以执行的队列操作
    private List<ConnectionCallback> pendingActions;

    private Context context;
    /**
     * Keyed by product id and filled only by cacheSkuDetails. purchase needs the entry for its
     * sku.
     */
    private HashMap<String, ProductDetails> skuDetailsMap;
    /**
     * This exact map instance is handed out in every FetchPayProductResult, so entries added by
     * later fetches also appear in maps already reported.
     */
    private HashMap<String, PayProduct> productMap;

    @Override
    public void purchase(JSONObject params) {

        String sku = params.getString("sku");
        if (sku == null || sku.isEmpty()) {
            sendPayResult(20001, "missing parameters: sku", null);
            return;
        }

        final String userId = params.getString("userId");
        if (userId == null || userId.isEmpty()) {
            sendPayResult(20001, "missing parameters: userId", null);
            return;
        }

        final String cpOrderId = params.getString("cpOrderId");
        if (cpOrderId == null || cpOrderId.isEmpty()) {
            sendPayResult(20001, "missing parameters: cpOrderId", null);
            return;

        }

        ProductDetails skuDetails = findSkuDetails(sku);
        if (skuDetails == null) {
            sendPayResult(20002, "no produce details", null);
            return;
        }

        final List<BillingFlowParams.ProductDetailsParams> products = new ArrayList<>();
        products.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails)
                        .build());

        // launchBillingFlow needs an activity, so init must have received the AppActivity as its
        // context.
        final AppActivity activity = (AppActivity)context;
        runWhenConnected(new ConnectionCallback() {
            @Override
            public void onResult(int code) {
                if (code == 1) {
                    //启动支付
                    BillingFlowParams flowParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(products)
                                    .setObfuscatedAccountId(userId)
                                    .setObfuscatedProfileId(cpOrderId)
                                    .build();
                    billingClient.launchBillingFlow(activity, flowParams);
                } else {
                    sendPayResult(30001, "pay service disconnected", null);
                }
            }
        });

    }

    /**
     * Stores the context and callback that every later request and result uses. Nothing connects
     * to billing until the first request.
     */
    @Override
    public void init(Context c, PayCallback callback) {
        this.context = c;
        this.callback = callback;
        Logger.i("[GooglePayHandler] inited");
    }

    /**
     * The purchase list is passed on even when the result is an error, so the caller may still
     * receive purchases alongside code 40001.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {

        String msg = describeResult(result);
        if (isOk(result)) {
            sendQueryResult(0, msg, list);
        } else {
            Logger.e("[PayMgr] onQueryPurchasesResponse error", msg);
            sendQueryResult(40001, msg, list);
        }

    }

    /**
     * Answers synchronously from the cache without contacting billing. A valid sku that has not
     * been fetched yet gives code 0 with hasProduce false.
     */
    @Override
    public CheckPayProductResult checkProduct(JSONObject rawParams) {

        CheckPayProductResult result = new CheckPayProductResult();
        result.platform = PlatformType.GOOGLE;

        String sku = rawParams.getString("sku");
        if (sku == null || sku.isEmpty()) {
            result.code = 20001;
            result.msg = "missing parameters: sku";
            result.hasProduce = false;
        } else {
            result.code = 0;
            result.hasProduce = hasSkuDetails(sku);
        }

        return result;

    }

    /**
     * Ignores params and asks for the purchases of type "subs" that the user currently holds. The
     * answer comes back via onQueryPurchasesResponse as a QueryPayResult.
     */
    @Override
    public void subscribe(JSONObject params) {

        final GooglePayHandler handler = this;

        runWhenConnected(new ConnectionCallback() {
            @Override
            public void onResult(int code) {
                if (code ==  1) {
                    QueryPurchasesOptions queryParams =
                            QueryPurchasesOptions.newBuilder()
                                    .setProductType("subs")
                                    .build();

                    billingClient.queryPurchasesAsync(queryParams, handler);
                } else {
                    sendQueryResult(30001, "pay service disconnected", null);
                }
            }
        });

    }

    /**
     * Each entry in purchaseList needs a purchaseToken. One consumeAsync runs per entry, and each
     * reports separately through onConsumeResponse. For example, three entries while disconnected
     * give three 30001 results, one per token.
     */
    @Override
    public void consume(JSONObject params) {

        final JSONArray purchases = params.getJSONArray("purchaseList");
        if (purchases == null || purchases.isEmpty()) {
            sendConsumeResult(20001, "missing parameters: purchaseList", null);
            return;
        }

        final GooglePayHandler handler = this;

        runWhenConnected(new ConnectionCallback() {
            @Override
            public void onResult(int code) {

                boolean connected = (code == 1);

                for (int i = 0; i < purchases.size(); ++i) {
                    final JSONObject purchase = purchases.getJSONObject(i);
                    String purchaseToken = purchase.getString("purchaseToken");

                    if (connected) {
                        ConsumeOptions consumeParams =
                                ConsumeOptions.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build();
                        billingClient.consumeAsync(consumeParams, handler);
                    } else {
                        sendConsumeResult(30001, "pay service disconnected", purchaseToken);
                    }

                    // Tracking depends only on this field being 0 and runs whether or not the
                    // consume was started.
                    int purchaseState = purchase.getInteger("purchaseState");
                    if (purchaseState == 0) {
                        trackPurchase(purchase);
                    }
                }

            }
        });

    }

    /**
     * On success the returned details are cached before reporting. On error null is passed, so the
     * cache is unchanged but the existing productMap is still sent.
     */
    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
        String msg = describeResult(result);

        if (isOk(result)) {
            sendFetchResult(0, msg, list);
        } else {
            Logger.e("[PayMgr] onSkuDetailsResponse error", msg);
            sendFetchResult(40001, msg, null);
        }
    }

    /**
     * Maps the billing outcome to a pay code: 0 with purchases, 40004 when OK but the list is
     * null, 40002 when the user cancelled, 40003 when the item is already owned, and 40001
     * otherwise.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        String msg = describeResult(result);

        if (isOk(result)) {
            if (list != null) {
                sendPayResult(0, msg, list);
            } else {
                sendPayResult(40004, msg, null);
            }
        } else {
            int rc = result.getResponseCode();
            if (rc == BillingClient.BillingResponseCode.USER_CANCELED) {
                Logger.w("[PayMgr] onPurchasesUpdated user cancel", msg);
                sendPayResult(40002, msg, null);
            } else if(rc ==  BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Logger.w("[PayMgr] onPurchasesUpdated item already own", msg);
                sendPayResult(40003, msg, null);
            } else {
                Logger.e("[PayMgr] onPurchasesUpdated error, " + msg);
                sendPayResult(40001, msg, null);
            }
        }
    }

    /**
     * Every id is queried as type "inapp", so subscription products cannot be fetched through this
     * path.
     */
    @Override
    public void fetchProductInfo(JSONObject params) {

        JSONArray skuList = params.getJSONArray("skuList");
        if (skuList == null || skuList.isEmpty()) {
            sendFetchResult(20001, "missing parameters: skuList", null);
            return;
        }

        // Checked again because conversion can yield an empty list from a non-empty JSONArray.
        List<String> items = skuList.toJavaList(String.class);
        if (items == null || items.isEmpty()) {
            sendFetchResult(20001, "missing parameters: skuList", null);
            return;
        }

        // One product entry per id, in the order given. Duplicate ids are passed on unchanged.
        final List<QueryProductDetailsParams.Product> skus = new ArrayList<>();
        for (String item : items) {
            skus.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(item)
                        .setProductType("inapp")
                        .build());
        }

        final GooglePayHandler handler = this;

        runWhenConnected(new ConnectionCallback() {
            @Override
            public void onResult(int code) {
                if (code ==  1) {
                    QueryProductDetailsParams queryParams
                            = QueryProductDetailsParams.newBuilder()
                                .setProductList(skus)
                                .build();
                    billingClient.queryProductDetailsAsync(queryParams, handler);
                } else {
                    sendFetchResult(30001, "pay service disconnected", null);
                }
            }
        });
    }

    /**
     * Clears connecting before flushing, so after a failed setup the next request starts a fresh
     * connection attempt.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        connecting = false;
        if (isOk(result)) {
            flushPending(1);
        } else {
            Logger.e("[PayMgr] onBillingSetupFinished error", describeResult(result));
            flushPending(0);
        }
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        String msg = describeResult(result);

        if (isOk(result)) {
            sendConsumeResult(0, msg, purchaseToken);
        } else {
            Logger.e("[PayMgr] onConsumeResponse error", msg);
            sendConsumeResult(40001, msg, purchaseToken);
        }
    }

    /**
     * Does not reconnect by itself. The next request sees isReady false and reconnects through
     * connectBilling.
     */
    @Override
    public void onBillingServiceDisconnected() {
        connecting = false;
        Logger.i("[PayMgr] onBillingServiceDisconnected");
    }

    /**
     * The token goes in ext so the caller can match each result to its purchase, since several
     * consumes can be in flight at once.
     */
    private void sendConsumeResult(int code, String msg, String purchaseToken) {
        ConsumePayResult result = new ConsumePayResult();

        result.platform = PlatformType.GOOGLE;
        result.code = code;
        result.msg = msg;

        JSONObject ext = new JSONObject();
        ext.put("purchaseToken", purchaseToken);
        result.ext = ext;

        callback.onConsumePayEnd(result);
    }

    /**
     * productMap stays null if no details have ever been cached, for example when the first fetch
     * fails.
     */
    private void sendFetchResult(int code, String msg, List<ProductDetails> list) {

        if (list != null) {
            cacheSkuDetails(list);
        }

        FetchPayProductResult result = new FetchPayProductResult();
        result.platform = PlatformType.GOOGLE;
        result.code = code;
        result.msg = msg;
        result.productMap = productMap;

        callback.onFetchProductInfoEnd(result);
    }

    /**
     * purchaseList is left unset for every code except a successful update with a list.
     */
    private void sendPayResult(int code, String msg, List<Purchase> list) {

        PayResult result = new PayResult();
        result.platform = PlatformType.GOOGLE;
        result.code = code;
        result.msg = msg;

        if (list != null) {
            result.purchaseList = toPayPurchases(list);
        }

        callback.onPayEnd(result);
    }

    /**
     * Same pattern as sendPayResult, but for owned-purchase queries.
     */
    private void sendQueryResult(int code, String msg, List<Purchase> list) {

        QueryPayResult result = new QueryPayResult();
        result.platform = PlatformType.GOOGLE;
        result.code = code;
        result.msg = msg;

        if (list != null) {
            result.purchaseList = toPayPurchases(list);
        }

        callback.onQueryPayEnd(result);
    }

    /**
     * All six fields must be present or nothing is recorded, although only productId is read after
     * the check. A complete entry with productId "newbie_giftpack" records "purchase" and then
     * "buy_traffic".
     */
    private void trackPurchase(JSONObject params) {

        String productId = params.getString("productId");
        String productName = params.getString("productName");
        Float price = params.getFloat("price");
        Integer count = params.getInteger("count");
        String currency = params.getString("currency");
        String dmOrderId = params.getString("dmOrderId");
        if(productId == null || productName == null || price == null || count == null || currency == null || dmOrderId == null) {
            return;
        }

        EventMgr.trackEventWithName("purchase", 1);

        // 流量礼包购买计费
        if (productId.equals("newbie_giftpack")) {
            EventMgr.trackEventWithName("buy_traffic", 3);
        }

    }

    /**
     * An existing entry for a sku is never replaced. If "gem_1" is already cached, a later fetch
     * returning new details for it leaves both maps holding the first version.
     */
    private void cacheSkuDetails(List<ProductDetails> list) {

        if (skuDetailsMap == null) {
            skuDetailsMap = new HashMap<>();
        }
        if (productMap == null) {
            productMap = new HashMap<>();
        }

        for (ProductDetails d : list) {
            String sku = d.getProductId();
            if (!skuDetailsMap.containsKey(sku)) {
                skuDetailsMap.put(sku ,d);
            }
            if (!productMap.containsKey(sku)) {
                PayProduct product = toPayProduct(d);
                productMap.put(sku, product);
            }
        }
    }

    /**
     * The client is built once, with this object as purchase listener and pending purchases
     * enabled. The action is queued before startConnection so that onBillingSetupFinished finds
     * it. A call made while connecting only adds to the queue.
     */
    private void connectBilling(ConnectionCallback pending) {

        if (billingClient == null) {
            billingClient =  BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }

        if (pendingActions == null) {
            pendingActions = new ArrayList<>();
        }

        pendingActions.add(pending);

        if (!connecting) {
            connecting = true;
            billingClient.startConnection(this);
        }
    }

    /**
     * When ready, the action runs synchronously on the caller's thread. Otherwise it runs later
     * from onBillingSetupFinished.
     */
    private void runWhenConnected(ConnectionCallback pending) {
        if (isBillingReady()) {
            pending.onResult(1);
        } else {
            connectBilling(pending);
        }
    }

    /**
     * Title and description appear both as fields and in ext. Offer details are put into ext as
     * the library objects, and which ones are set depends on the product type.
     */
    private PayProduct toPayProduct(ProductDetails productDetails) {

        PayProduct product = new PayProduct();
        product.id = productDetails.getProductId();
        product.name = productDetails.getTitle();
        product.desc = productDetails.getDescription();

        JSONObject ext = new JSONObject();
        ext.put("description", productDetails.getDescription());
        ext.put("title", productDetails.getTitle());
        ext.put("productType", productDetails.getProductType());
        ext.put("oneTimePurchaseOfferDetails", productDetails.getOneTimePurchaseOfferDetails());
        ext.put("subscriptionOfferDetails", productDetails.getSubscriptionOfferDetails());
        product.ext = ext;

        return product;
    }

    private List<PayPurchase> toPayPurchases(List<Purchase> purchases) {

        List<PayPurchase> result = new ArrayList<>();

        for (Purchase purchase : purchases) {

            PayPurchase payPurchase = new PayPurchase();
            payPurchase.payOrderId = purchase.getOrderId();

            JSONObject ext = new JSONObject();
            ext.put("purchaseState", purchase.getPurchaseState());
            ext.put("quantity", purchase.getQuantity());
            ext.put("purchaseTime", purchase.getPurchaseTime());
            ext.put("developerPayload", purchase.getDeveloperPayload());
            ext.put("orderId", purchase.getOrderId());
            ext.put("packageName", purchase.getPackageName());
            ext.put("purchaseToken", purchase.getPurchaseToken());
            ext.put("getSignature", purchase.getSignature());
            ext.put("skus", purchase.k());
            ext.put("acknowledged", purchase.isAcknowledged());
            ext.put("autoRenewing", purchase.isAutoRenewing());

            AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
            if (accountIdentifiers != null) {
                payPurchase.cpOrderId = accountIdentifiers.getObfuscatedProfileId();
                ext.put("obfuscatedAccountId", accountIdentifiers.getObfuscatedAccountId());
                ext.put("obfuscatedProfileId", accountIdentifiers.getObfuscatedProfileId());
            }

            payPurchase.ext = ext;

            result.add(payPurchase);
        }

        return result;

    }

    /**
     * Produces text such as "code=7, msg=..." that is used both for logging and as every result's
     * msg.
     */
    private String describeResult(BillingResult result) {
        return "code=" + result.getResponseCode() + ", msg=" + result.getDebugMessage();
    }

    /**
     * Returns null before the first successful fetch, as well as for unknown skus.
     */
    private ProductDetails findSkuDetails(String sku) {
        if (skuDetailsMap == null) {
            return null;
        }
        return skuDetailsMap.get(sku);
    }

    /**
     * Reads only the cache, so it stays false until a fetch has cached this sku.
     */
    private boolean hasSkuDetails(String sku) {
        if (skuDetailsMap == null) {
            return false;
        }
        return skuDetailsMap.containsKey(sku);
    }

    /**
     * False until connectBilling has built the client, and false again after a disconnect.
     */
    private boolean isBillingReady() {
        if (billingClient == null) {
            return false;
        }
        return billingClient.isReady();
    }

    private boolean isOk(BillingResult result) {
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Runs every queued action with the same code, then clears the queue so no action runs twice.
     */
    private void flushPending(int code) {
        if (pendingActions.size() > 0) {
            for (ConnectionCallback pending : pendingActions) {
                pending.onResult(code);
            }
            pendingActions.clear();
        }
    }

}
