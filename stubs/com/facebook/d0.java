// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the callback manager, which
// hands the login screen's result to the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.e0;
import com.facebook.login.g0;

public class d0 {
    private f0<g0> callback;

    public static class a {
        public static d0 a() {
            return new d0();
        }
    }

    public void register(f0<g0> callback) {
        this.callback = callback;
    }

    /**
     * The login screen's result carries the user's "id", "token", "name" and "email", or an
     * "error"; a cancelled screen carries nothing.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != e0.REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.a();
        } else if (data.hasExtra("error")) {
            callback.e(new h0(data.getStringExtra("error")));
        } else {
            u token = new u(data.getStringExtra("token"), data.getStringExtra("id"),
                    data.getStringExtra("name"), data.getStringExtra("email"));
            u.setCurrent(token);
            callback.onSuccess(new g0(token));
        }
        return true;
    }
}
