// Stand-in for Facebook Login, a sign-in service that is not rebuilt: the login callback.
package com.facebook;

public interface FacebookCallback<T> {

    void onSuccess(T result);

    /**
     * The login was cancelled.
     */
    void onCancel();

    void onError(FacebookException error);
}
