// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the login result.
package com.facebook.login;

import com.facebook.u;

public class g0 {
    private final u token;

    public g0(u token) {
        this.token = token;
    }

    public u a() {
        return token;
    }
}
