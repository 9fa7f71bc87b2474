// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the SDK's exception.
package com.facebook;

public class h0 extends RuntimeException {

    public h0(String message) {
        super(message);
    }
}
