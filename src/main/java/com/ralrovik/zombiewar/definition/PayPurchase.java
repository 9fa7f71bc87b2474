/*
 * Mutable data holder for a purchase's two order identifiers and an extra JSON object. It has no
 * logic.
 */
package com.ralrovik.zombiewar.definition;

import com.alibaba.fastjson.JSONObject;

public class PayPurchase {
    /**
     * CP订单号
     */
    public String cpOrderId;
    /**
     * 支付平台订单号
     */
    public String payOrderId;
    /**
     * type JSONObject
     */
    public JSONObject ext;
}
