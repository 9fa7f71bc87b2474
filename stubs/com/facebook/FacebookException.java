// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the SDK's exception.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
