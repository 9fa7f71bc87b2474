/*
 * Wraps the Adjust SDK in a lazily created shared instance. init configures and starts Adjust
 * once, and static helpers send events either by raw token or by a name looked up in a fixed
 * table. Attribution is cached as a string map, filled either on demand from Adjust.getAttribution
 * or by the SDK's change listener. The listener also pushes the data as JSON into the game through
 * AppActivity. Events are dropped until init has run, and the lifecycle callbacks forward activity
 * resume and pause to Adjust.
 */
package com.ralrovik.zombiewar.mgr;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import app.util.AppUtil;

import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;

public class AdjustMgr {
    private static AdjustMgr instance;
    /**
     * Fixed at false, so init picks the production environment and the ERROR log level.
     */
    final private boolean isDebug = false;
    final private String appToken = "YOUR_ADJUST_APP_TOKEN";
    /**
     * Maps game event names to Adjust event tokens; trackEventWithName ignores any name not in
     * this table.
     */
    final private HashMap<String, String> eventCodeMap = new HashMap<String, String>() {
        {
            // Events
            put("ad_start", "8ha9g2");
            put("ad_view_end", "2l05t7");
            put("first_ad_view_end", "6flnsr");
            put("ad_click", "bx0l99");
            put("purchase", "fqt4cr");
            put("tutorial_step", "vsf67w");
            put("new_user_guide_finish", "ukc0k7");
        }
    };
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private Context context;
    /**
     * Null until attribution is first read or delivered, then replaced on each change
     * notification.
     */
    private HashMap<String, String> attributionData;
    /**
     * Set by init; gates event tracking and turns repeated init calls into no-ops.
     */
    private boolean isInit = false;

    public AdjustMgr() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static AdjustMgr getInstance() {
        if (null == instance) {
            instance = new AdjustMgr();
        }
        return instance;
    }

    public static void sendEventWithCode(String code) {
        AdjustMgr.getInstance().trackEventWithCode(code);
    }

    public static void sendEventWithName(String name) {
        AdjustMgr.getInstance().trackEventWithName(name);
    }

    public static String getAttributionString() {
        return AdjustMgr.getInstance().getAttributionDataString();
    }

    /**
     * Copies each attribution field into a string map under a fixed key; costAmount is turned into
     * text by concatenating it with an empty string.
     */
    private HashMap<String, String> formatAttributionData(AdjustAttribution attribution) {
        HashMap<String, String> res = new HashMap<>();
        res.put("trackerToken", attribution.trackerToken);
        res.put("trackerName", attribution.trackerName);
        res.put("network", attribution.network);
        res.put("campaign", attribution.campaign);
        res.put("adgroup", attribution.adgroup);
        res.put("creative", attribution.creative);
        res.put("clickLabel", attribution.clickLabel);
        res.put("adid", attribution.adid);
        res.put("costType", attribution.costType);
        res.put("costAmount", attribution.costAmount + "");
        res.put("costCurrency", attribution.costCurrency);

        return res;
    }

    /**
     * Fills the cache from Adjust.getAttribution only while it is still empty, then returns the
     * cached data as JSON, or an empty string when neither source has data yet.
     */
    private String getAttributionDataString() {
        if (attributionData == null) {
            AdjustAttribution adjustAttribution = Adjust.getAttribution();
            if (adjustAttribution != null) {
                attributionData = formatAttributionData(adjustAttribution);
            }
        }

        // Logs true when there is still no attribution data.
        Logger.i("[AdjustMgr] getAttributionDataString, " + (attributionData == null));

        if (attributionData == null) {
            return "";
        }

        return AppUtil.jsonStringify(attributionData);
    }

    /**
     * Before init the event is dropped, not queued.
     */
    private void trackEventWithCode(String code) {
        if (this.isInit) {
            Adjust.trackEvent(new AdjustEvent(code));
        }
    }

    /**
     * Unknown names are ignored. For example, "ad_click" is translated to its token and sent
     * through trackEventWithCode, which still requires init.
     */
    private void trackEventWithName(String name) {
        if (this.eventCodeMap.containsKey(name)) {
            String code = this.eventCodeMap.get(name);
            this.trackEventWithCode(code);
        }
    }

    public Application.ActivityLifecycleCallbacks getAdjustLifecycleCallbacks() {
        return new AdjustLifecycleCallbacks();
    }

    /**
     * Only the first call configures Adjust; later calls return at once.
     */
    public void init(Context context) {
        if (this.isInit) {
            return;
        }

        this.context = context;

        this.isInit = true;

        String environment = isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        if (isDebug) {
            config.setLogLevel(LogLevel.VERBOSE);
        } else {
            config.setLogLevel(LogLevel.ERROR);
        }

        // Asks Adjust for cost data, which fills the cost fields that formatAttributionData
        // copies.
        config.setNeedsCost(true);

        // The listener goes back through the shared instance so the same cache is updated.
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                AdjustMgr.getInstance().onAttributionChanged(attribution);
            }
        });

        // Starts the SDK with this config; resume and pause are driven separately by the lifecycle
        // callbacks.
        Adjust.onCreate(config);

        Logger.i("[AdjustMgr] inited");
    }

    /**
     * A null attribution is ignored and the previous cache is kept.
     */
    private void onAttributionChanged(AdjustAttribution attribution) {
        Logger.i("[AdjustMgr] onAttributionChanged, " + (attribution == null));
        if (attribution == null) {
            return;
        }

        attributionData = formatAttributionData(attribution);

        // The JSON is escaped before it is placed in the single-quoted argument, and the window
        // checks make the call do nothing when the game has not defined AdjustAttributionCb.
        String evalStr = String.format("window && window['AdjustAttributionCb'] && window['AdjustAttributionCb']('%s')", AppUtil.escapeJsString(AppUtil.jsonStringify(attributionData)));

        AppUtil.evalJs(AppActivity.getInstance(), evalStr);
    }

    /**
     * Only resume and pause do work; they forward each activity's state to Adjust.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
