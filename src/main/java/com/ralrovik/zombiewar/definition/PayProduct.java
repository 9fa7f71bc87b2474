package com.ralrovik.zombiewar.definition;

import vendor.json.core.JsonObject;

/**
 * Plain field holder for one product; unset fields stay null.
 */
public class PayProduct {
    public String id;
    public String name;
    public String desc;
    /**
     * type JsonObject
     */
    public JsonObject ext;
}
