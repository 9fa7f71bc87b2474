// Stand-in for the JSON library's list type: fastjson's JSONArray does the work.
package json;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class JsonList extends JSONArray {

    public JsonList(List<Object> list) {
        super(list);
    }

    public JsonParams getJsonParams(int index) {
        JsonParams params = new JsonParams();
        params.putAll(getJSONObject(index));
        return params;
    }

    public <T> List<T> toList(Class<T> clazz) {
        return toJavaList(clazz);
    }
}
