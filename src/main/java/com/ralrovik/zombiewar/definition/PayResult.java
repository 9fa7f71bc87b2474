package com.ralrovik.zombiewar.definition;

import java.util.List;

// 充值结果
public class PayResult {
     public int code;
     public String msg;
     public String platform;
     /**
      * purchaseList stays null until assigned; this class sets no default.
      */
     public List<PayPurchase> purchaseList;
}
