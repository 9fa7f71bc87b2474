// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the access token, with the
// name and email that the login screen gave with it.
package com.facebook;

public class u {
    private static final long VALID_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static u current;

    private final String token;
    private final String userId;
    final String name;
    final String email;
    private final long expires = System.currentTimeMillis() + VALID_MILLIS;

    public u(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static u e() {
        return current;
    }

    public static void setCurrent(u token) {
        current = token;
    }

    public boolean p() {
        return System.currentTimeMillis() >= expires;
    }

    public String o() {
        return userId;
    }

    public String n() {
        return token;
    }
}
