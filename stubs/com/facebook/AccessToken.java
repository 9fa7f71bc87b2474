// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the access token, with the
// name and email that the login screen gave with it.
package com.facebook;

public class AccessToken {
    private static final long VALID_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static AccessToken current;

    private final String token;
    private final String userId;
    final String name;
    final String email;
    private final long expires = System.currentTimeMillis() + VALID_MILLIS;

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
