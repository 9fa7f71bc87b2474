package com.ralrovik.zombiewar.definition;

import vendor.json.core.JsonObject;

/**
 * Plain field holder for a consume result; unset fields stay null.
 */
public class ConsumePayResult {
    public int code;
    public String platform;
    public String msg;
    /**
     * type JsonObject
     */
    public JsonObject ext;
}
