package com.ralrovik.zombiewar.definition;

public class CheckPayProductResult {
     public int code;
     public String msg;
     public String platform;
     /**
      * Unassigned, hasProduce is false and code is 0; msg and platform are null.
      */
     public boolean hasProduce;
}
