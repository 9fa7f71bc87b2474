/*
 * Mutable data holder for a login outcome: code, platform, message and a login JSON payload.
 */
package com.ralrovik.zombiewar.definition;

import com.alibaba.fastjson.JSONObject;

public class PlatformLoginResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JSONObject
     */
    public JSONObject loginData;
}
