package com.ralrovik.zombiewar.definition;

import vendor.json.core.JsonObject;

/**
 * Plain field holder; logoutData stays null unless a caller assigns it.
 */
public class PlatformLogoutResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JsonObject
     */
    public JsonObject logoutData;
}
