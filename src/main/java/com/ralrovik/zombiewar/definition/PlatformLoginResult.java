package com.ralrovik.zombiewar.definition;

import vendor.json.core.JsonObject;

/**
 * Plain field holder; loginData stays null unless a caller assigns it.
 */
public class PlatformLoginResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JsonObject
     */
    public JsonObject loginData;
}
