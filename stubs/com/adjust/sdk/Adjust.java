// Stand-in for the Adjust SDK, an ad-attribution service that is not rebuilt: it writes each
// tracked event, resume and pause to android.util.Log. An attribution comes only from Adjust's
// server, so there is none until onAttributionReceived hands one in.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + config.appToken + " " + config.environment + " " + config.logLevel
                + " needsCost=" + config.needsCost);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event.eventToken);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    /**
     * What Adjust's server would send: the attribution is kept and handed to the config's
     * listener.
     */
    public static void onAttributionReceived(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.onAttributionChangedListener != null) {
            config.onAttributionChangedListener.onAttributionChanged(newAttribution);
        }
    }
}
