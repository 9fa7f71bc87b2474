// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the Graph request for "me",
// answered with the name and email that came with the token.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class o0 {
    private final u token;
    private final d_2 callback;

    private o0(u token, d_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    public interface d_2 {
        void c(JSONObject object, r0 response);
    }

    public static o0 B(u token, d_2 callback) {
        return new o0(token, callback);
    }

    public void k() {
        JSONObject me = null;
        if (token.name != null || token.email != null) {
            try {
                me = new JSONObject().put("id", token.o()).put("name", token.name).put("email", token.email);
            } catch (JSONException e) {
                throw new h0(e.getMessage());
            }
        }
        callback.c(me, new r0(me));
    }
}
