// Stand-in for the JSON library's params type: fastjson's JSONObject does the work.
package json;

import com.alibaba.fastjson.JSONArray;

import vendor.json.core.JsonObject;

public class JsonParams extends JsonObject {

    public JsonParams() {
    }

    /**
     * The array under key, or null when there is none.
     */
    public JsonList getJsonList(String key) {
        JSONArray array = getJSONArray(key);
        return array == null ? null : new JsonList(array);
    }
}
