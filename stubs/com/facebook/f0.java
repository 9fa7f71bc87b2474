// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the login callback.
package com.facebook;

public interface f0<T> {

    void onSuccess(T result);

    /**
     * The login was cancelled.
     */
    void a();

    void e(h0 error);
}
