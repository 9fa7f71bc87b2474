// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the Graph request for "me",
// answered with the name and email that came with the token.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void executeAsync() {
        JSONObject me = null;
        if (token.name != null || token.email != null) {
            try {
                me = new JSONObject().put("id", token.getUserId()).put("name", token.name).put("email", token.email);
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        callback.onCompleted(me, new GraphResponse(me));
    }
}
