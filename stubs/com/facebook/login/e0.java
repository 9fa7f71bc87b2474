// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the login manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.d0;
import com.facebook.f0;
import com.facebook.u;

import java.util.ArrayList;
import java.util.Collection;

public class e0 {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;
    private static e0 instance;

    public static e0 g() {
        if (instance == null) {
            instance = new e0();
        }
        return instance;
    }

    public void q(d0 callbackManager, f0<g0> callback) {
        callbackManager.register(callback);
    }

    /**
     * Opens the login screen, whose result comes back to the activity's onActivityResult.
     */
    public void l(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void m() {
        u.setCurrent(null);
    }
}
