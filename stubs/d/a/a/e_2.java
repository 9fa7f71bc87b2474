// Stand-in for the JSON library's object type under its shortened name: fastjson does the work.
package d.a.a;

import json.JsonParams;

public class e_2 extends JsonParams {

    public String G(String key) {
        return getString(key);
    }
}
