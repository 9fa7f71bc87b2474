// Stand-in for the Play services API exception, part of the Google Sign-In stand-in.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
