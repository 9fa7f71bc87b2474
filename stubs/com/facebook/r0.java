// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the Graph response.
package com.facebook;

import org.json.JSONObject;

public class r0 {
    private final JSONObject jsonObject;

    r0(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
