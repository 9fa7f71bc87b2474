// Stand-in for the ironSource ad SDK, an ad service that is not rebuilt: once inited it always has
// a rewarded video, and showing it plays it through, each callback posted to the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean initialized;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Activity activity, String appKey, final InitializationListener listener) {
        Log.i(TAG, "init " + appKey);
        post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        final RewardedVideoListener listener = rewardedVideoListener;
        final Placement placement = new Placement("DefaultRewardedVideo");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(placement);
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }
}
