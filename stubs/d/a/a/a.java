// Stand-in for the JSON library's entry point under its shortened name: fastjson does the work.
package d.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class a {

    public static String u(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Null for empty text; text that is no JSON object throws.
     */
    public static e_2 o(String text) {
        JSONObject object = JSON.parseObject(text);
        if (object == null) {
            return null;
        }
        e_2 json = new e_2();
        json.putAll(object);
        return json;
    }
}
