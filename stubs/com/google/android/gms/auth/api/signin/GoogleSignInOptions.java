// Stand-in for Google Sign-In, a sign-in service that is not rebuilt: the options that the
// sign-in screen is opened with.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * The default options: sign in for the account id.
     */
    public static final GoogleSignInOptions a = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static class a {
        private String serverClientId;
        private boolean requestEmail;

        public a(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /**
         * Asks for an id token for this server client id.
         */
        public a d(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /**
         * Asks for the email.
         */
        public a b() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
