// Replacement for the device helpers of a utility library served only as an AAR: the four members
// that the app calls, read from the running system.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {

    public static String getAndroidID() {
        return Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String[] getABIs() {
        return Build.SUPPORTED_ABIS;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
