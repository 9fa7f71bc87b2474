// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the callback manager, which
// hands the login screen's result to the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {
    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * The login screen's result carries the user's "id", "token", "name" and "email", or an
     * "error"; a cancelled screen carries nothing.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
        } else if (data.hasExtra("error")) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
        } else {
            AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("id"),
                    data.getStringExtra("name"), data.getStringExtra("email"));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
