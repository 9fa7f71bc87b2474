// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the login result.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken token;

    public LoginResult(AccessToken token) {
        this.token = token;
    }

    public AccessToken getAccessToken() {
        return token;
    }
}
