package com.ralrovik.zombiewar.definition;

import java.util.List;

// 购买记录
public class QueryPayResult {
     public int code;
     public String msg;
     public String platform;
     /**
      * Has the same fields as PayResult; purchaseList stays null until assigned.
      */
     public List<PayPurchase> purchaseList;
}
