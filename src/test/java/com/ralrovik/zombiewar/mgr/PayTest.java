/*
 * Drives PayMgr against the BillingClient under stubs, which answers unpaid unless the test turns
 * paying on. Every answer is read from the last script sent to the page. The codes checked are
 * 40002 for an unpaid flow and 20002 for buying before a fetch. They also cover 20001 when sku,
 * userId or cpOrderId is missing, 1001 for text that is not JSON, and 0 for a paid purchase and
 * its consume.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Fetch params for one product; fetching makes gems_100 purchasable.
     */
    private static final String FETCH_GEMS = "{\"skuList\":[\"gems_100\"]}";
    /**
     * Purchase params with all three fields that purchase requires.
     */
    private static final String BUY_GEMS = "{\"sku\":\"gems_100\",\"userId\":\"user-1\",\"cpOrderId\":\"order-1\"}";

    @Before
    public void startApp() {
        Game.start();
    }

    @After
    public void unpaid() {
        // The pay flag is static and outlives a test, so it is cleared to keep the other tests
        // unpaid.
        BillingClient.setTestPurchasesPay(false);
    }

    /**
     * Robolectric's test thread is the UI thread, so runOnUiThread runs at once, and with
     * synchronous billing callbacks the answer is already in the last script.
     */
    private static int payCode(String params) {
        PayMgr.purchase(params);
        return Game.lastResult("onPayCb").getIntValue("code");
    }

    @Test
    public void purchaseIsAnsweredUnpaid() {
        PayMgr.fetchProductInfo(FETCH_GEMS);
        assertEquals("gems_100", Game.lastResult("onFetchProductInfoCb").getJSONObject("productMap").getJSONObject("gems_100").getString("id"));

        // Without the pay flag the billing flow ends USER_CANCELED, which reaches the page as
        // 40002.
        assertEquals(40002, payCode(BUY_GEMS));
    }

    @Test
    public void checkAndPurchaseParams() {
        // Before any fetch the product is unknown: checkProduct reports hasProduce false and
        // purchase gives 20002.
        assertFalse(JSON.parseObject(PayMgr.checkProduct("{\"sku\":\"gems_100\"}")).getBooleanValue("hasProduce"));
        assertEquals(20002, payCode(BUY_GEMS));

        PayMgr.fetchProductInfo(FETCH_GEMS);
        assertTrue(JSON.parseObject(PayMgr.checkProduct("{\"sku\":\"gems_100\"}")).getBooleanValue("hasProduce"));
        // These three calls each leave out one of sku, userId and cpOrderId.
        assertEquals(20001, payCode("{\"userId\":\"user-1\",\"cpOrderId\":\"order-1\"}"));
        assertEquals(20001, payCode("{\"sku\":\"gems_100\",\"cpOrderId\":\"order-1\"}"));
        assertEquals(20001, payCode("{\"sku\":\"gems_100\",\"userId\":\"user-1\"}"));
        assertEquals(1001, payCode("not json"));
    }

    @Test
    public void paidPurchaseIsConsumedAndTracked() {
        BillingClient.setTestPurchasesPay(true);
        PayMgr.fetchProductInfo(FETCH_GEMS);

        PayMgr.purchase(BUY_GEMS);
        JSONObject paid = Game.lastResult("onPayCb");
        assertEquals(0, paid.getIntValue("code"));
        JSONObject purchase = paid.getJSONArray("purchaseList").getJSONObject(0);
        assertEquals("order-1", purchase.getString("cpOrderId"));
        // The purchase token that the consume below must send back.
        String token = purchase.getJSONObject("ext").getString("purchaseToken");

        PayMgr.consume("{\"purchaseList\":[{\"purchaseToken\":\"" + token + "\",\"purchaseState\":0,\"productId\":\"gems_100\","
                + "\"productName\":\"Gems\",\"price\":0.99,\"count\":1,\"currency\":\"USD\",\"dmOrderId\":\"dm-1\"}]}");
        assertEquals(0, Game.lastResult("onConsumePayCb").getIntValue("code"));
        // A successful consume logs the Adjust event fqt4cr.
        assertTrue(Game.log("Adjust").contains("event fqt4cr"));

        PayMgr.consume("{\"purchaseList\":[{\"purchaseToken\":\"" + token + "\",\"purchaseState\":1}]}");
        // The token was consumed above, and this call sends purchaseState 1; it is answered 40001.
        assertEquals(40001, Game.lastResult("onConsumePayCb").getIntValue("code"));
    }

    @Test
    public void subscribeQueriesNoPurchases() {
        // Nothing has been bought in this test, so the query finds no purchases.
        PayMgr.subscribe("{}");

        JSONObject result = Game.lastResult("onQueryPayCb");
        assertEquals(0, result.getIntValue("code"));
        assertTrue(result.getJSONArray("purchaseList").isEmpty());
    }
}
