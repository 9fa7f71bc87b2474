// Stand-in for the JSON library's object type: fastjson's JSONObject does the work.
package vendor.json.core;

import com.alibaba.fastjson.JSONObject;

public class JsonObject extends JSONObject {
}
