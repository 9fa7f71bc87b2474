// Stand-in for Google Sign-In, a sign-in service that is not rebuilt: the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c_2 {
    private final GoogleSignInOptions options;

    c_2(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The Intent that opens the sign-in screen; the screen answers with the account under
     * a.EXTRA_ACCOUNT in its result.
     */
    public Intent q() {
        return new Intent(a.ACTION_SIGN_IN)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }

    /**
     * Signs out: nothing of the account is kept here, so there is nothing to clear.
     */
    public void s() {
    }
}
