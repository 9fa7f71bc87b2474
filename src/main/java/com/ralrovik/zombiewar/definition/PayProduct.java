/*
 * Mutable data holder for a product's id, name, description and extra JSON fields.
 */
package com.ralrovik.zombiewar.definition;

import com.alibaba.fastjson.JSONObject;

public class PayProduct {
    public String id;
    public String name;
    public String desc;
    /**
     * type JSONObject
     */
    public JSONObject ext;
}
