/*
 * Mutable data holder for a logout outcome: code, platform, message and a logout JSON payload.
 */
package com.ralrovik.zombiewar.definition;

import com.alibaba.fastjson.JSONObject;

public class PlatformLogoutResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JSONObject
     */
    public JSONObject logoutData;
}
