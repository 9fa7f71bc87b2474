package com.ralrovik.zombiewar.definition;

import java.util.HashMap;

public class FetchPayProductResult {
     public int code;
     public String msg;
     public String platform;
     /**
      * productMap is a mutable HashMap that stays null until assigned.
      */
     public HashMap<String,PayProduct> productMap;
}
