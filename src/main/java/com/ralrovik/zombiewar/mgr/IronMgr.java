/*
 * Runs ironSource rewarded video ads and reports each outcome to the game as a code and message
 * passed to window['IronRewardAdCb']. The context given to init must be the AppActivity, because
 * it is cast for SDK init, UI-thread posting, lifecycle forwarding and JS evaluation. initAd
 * starts the SDK, and onInitializationComplete marks it ready. showRewardAd checks readiness and
 * that no ad is already playing, parses the strategy JSON and shows the ad. The SDK callbacks then
 * update the playing and rewarded flags.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import com.alibaba.fastjson.JSONObject;
import app.util.AppUtil;
import com.orhanobut.logger.Logger;

import org.cocos2dx.javascript.AppActivity;

public class IronMgr implements InitializationListener, RewardedVideoListener {

    /***** Instance ********/
    private static IronMgr mInstance = null;
    private Context mainContext = null;
    private boolean isAdInitialized = false;
    /**
     * True from a show until the ad closes or fails to show; while true, a second show is rejected
     * with 1001.
     */
    private boolean isRewardAdPlaying = false;
    /**
     * Reset on each show and set when the SDK grants the reward; on close it decides between code
     * 0 and 1004.
     */
    private boolean isRewardAdUserRewarded = false;
    private String rewardAdType;
    private boolean reportClickRewardAd;

    public IronMgr() {
    }

    /**
     * 获取单例
     */
    public static IronMgr getInstance() {
        if (null == mInstance) {
            mInstance = new IronMgr();
        }
        return mInstance;
    }

    public static void initAd(String appKey) {
        Logger.i("[IronMgr] initAd");
        IronMgr.getInstance().initIronAd(appKey);
    }

    /**
     * Result codes sent to the game: 0 rewarded, 1000 not ready, 1001 already playing, 1003 show
     * failed, 1004 closed before the reward.
     */
    public static void showRewardAd(String adStrategyStr) {
        boolean isEnable = IronMgr.getInstance().checkIronRewardAdReady();
        if (!isEnable) {
            IronMgr.getInstance().onRewardedAdCallback(1000, "广告未准备好");
            return;
        }

        if (IronMgr.getInstance().isRewardAdPlaying) {
            IronMgr.getInstance().onRewardedAdCallback(1001, "上一个广告还未关闭");
            return;
        }

        // These defaults stay when parsing gives null or a key is absent. For example,
        // {"adType":"double"} keeps reportClickRewardAd false.
        String adType = "normal";
        boolean reportClickRewardAd = false;

        JSONObject adStrategy = AppUtil.parseJson(adStrategyStr);
        if (adStrategy != null) {
            if (adStrategy.containsKey("adType")) {
                adType = adStrategy.getString("adType");
            }
            if (adStrategy.containsKey("reportClickRewardAd")) {
                reportClickRewardAd = adStrategy.getBoolean("reportClickRewardAd");
            }
        }

        IronMgr.getInstance().showIronRewardAd(adType, reportClickRewardAd);
    }

    private boolean checkIronRewardAdReady() {
        // Stays false until the SDK reports that initialization is complete, even if initAd was
        // already called.
        if (this.isAdInitialized) {
            return IronSource.isRewardedVideoAvailable();
        }
        else {
            return false;
        }
    }

    private void initIronAd(String appKey) {
        // The guard relies on isAdInitialized, which is only set when the SDK reports completion.
        if (!this.isAdInitialized) {
            // The listener is registered before init so that rewarded-video callbacks reach this
            // instance.
            IronSource.setRewardedVideoListener(this);

            IronSource.init((AppActivity) this.mainContext, appKey, this);
        }
    }

    private void onRewardedAdCallback(int code, String msg) {
        Logger.i("[IronMgr] onRewardedAdCallback, code=" + code + ", msg=" + msg);

        // For example, code 1000 produces a call to IronRewardAdCb with 1000 and the message; the
        // window checks make it do nothing when the game defines no callback.
        String evalStr = String.format("window && window['IronRewardAdCb'] && window['IronRewardAdCb'](%d, '%s')", code, msg);

        AppUtil.evalJs((AppActivity) this.mainContext, evalStr);
    }

    private void showIronRewardAd(String adType, boolean reportClickRewardAd) {
        // The flags are set before the show is posted, so a second showRewardAd is rejected at
        // once and the close callback starts from not-rewarded.
        this.isRewardAdPlaying = true;
        this.isRewardAdUserRewarded = false;
        this.rewardAdType = adType;
        this.reportClickRewardAd = reportClickRewardAd;

        ((AppActivity) this.mainContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread through runOnUiThread on the activity.
                IronSource.showRewardedVideo();
            }
        });
    }

    public void init(Context context) {
        this.mainContext = context;

        Logger.i("[IronMgr] inited");
    }

    /**
     * Forwards the activity's resume and pause to ironSource through the stored AppActivity.
     */
    public void onResume() {
        IronSource.onResume((AppActivity) this.mainContext);
    }

    public void onPause() {
        IronSource.onPause((AppActivity) this.mainContext);
    }

    @Override
    public void onInitializationComplete() {
        this.isAdInitialized = true;

        Logger.i("[IronMgr] onInitializationComplete");
    }

    /**
     * Invoked when the RewardedVideo ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Invoked when the RewardedVideo ad view is closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        int code = 0;
        String msg = "";

        // Cleared first so the next showRewardAd is allowed.
        this.isRewardAdPlaying = false;

        // If no reward callback came before the close, the result is 1004; otherwise it is 0 with
        // an empty message.
        if (!this.isRewardAdUserRewarded) {
            code = 1004;
            msg = "提前结束广告";
        }

        onRewardedAdCallback(code, msg);
    }

    /**
     * Invoked when there is a change in the ad availability status.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {

    }

    /**
     * Invoked when the video ad starts playing.
     */
    @Override
    public void onRewardedVideoAdStarted() {

    }

    /**
     * Invoked when the video ad finishes playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * Invoked when the user completed the video and should be rewarded.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Logger.i("[IronMgr] onUserRewarded");

        // Only records the reward; the game is told when the ad closes.
        this.isRewardAdUserRewarded = true;
    }

    /**
     * Invoked when RewardedVideo call to show a rewarded video has failed.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {

        // A failed show also frees the playing flag so another attempt can be made.
        this.isRewardAdPlaying = false;

        int code = 1003;
        String msg = "播放广告失败";

        onRewardedAdCallback(code, msg);
    }

    /**
     * Invoked when the end user clicked on the RewardedVideo ad
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // Each click is forwarded to Adjust as the ad_click event.
        AdjustMgr.sendEventWithName("ad_click");
    }
}
