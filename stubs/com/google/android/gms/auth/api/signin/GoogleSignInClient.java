// Stand-in for Google Sign-In, a sign-in service that is not rebuilt: the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The Intent that opens the sign-in screen; the screen answers with the account under
     * GoogleSignIn.EXTRA_ACCOUNT in its result.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }

    /**
     * Signs out: nothing of the account is kept here, so there is nothing to clear.
     */
    public void signOut() {
    }
}
