/*
 * Mutable data holder with a result code, platform, message and an extra JSON object. It has no
 * logic.
 */
package com.ralrovik.zombiewar.definition;

import com.alibaba.fastjson.JSONObject;

public class ConsumePayResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JSONObject
     */
    public JSONObject ext;
}
