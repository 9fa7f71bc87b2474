/*
 * Tests IronMgr's rewarded ads. Each test clears the singleton by reflection and starts the app.
 * Answers are read from the last script; the reward itself arrives only once the main looper
 * idles. REWARDED is the exact script for code 0 with an empty message. The codes checked are 1000
 * before initAd, 1001 for a show while one is pending, 1004 when the ad closes, and 1003 when
 * showing fails. A click with reportClickRewardAd set logs an Adjust event.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    /**
     * Code 0 with an empty second argument is the rewarded outcome.
     */
    private static final String REWARDED = "window && window['IronRewardAdCb'] && window['IronRewardAdCb'](0, '')";

    @Before
    public void freshManagerAndApp() throws Exception {
        // The manager is a singleton that outlives a test: each test starts it anew, as an app
        // start does.
        Field instance = IronMgr.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static field to null makes getInstance build a new manager.
        instance.set(null, null);
        Game.start();
    }

    private static String showAd() {
        IronMgr.showRewardAd("{\"adType\":\"revive\",\"reportClickRewardAd\":true}");
        return Game.lastScript();
    }

    @Test
    public void rewardedAdReachesScripts() {
        IronMgr.initAd("app-key");
        // Lets the main looper run what initAd posted before the ad is shown.
        Game.idle();

        showAd();
        // The reward comes from a posted task, so lastScript shows it only after idle().
        Game.idle();

        assertEquals(REWARDED, Game.lastScript());
    }

    @Test
    public void adOutcomes() {
        // initAd has not run yet, so the answer is 1000.
        assertTrue(showAd().contains("](1000, "));

        IronMgr.initAd("app-key");
        Game.idle();
        showAd();
        // The first show is still pending because the looper has not idled, so a second show gives
        // 1001. The idle below then delivers the first show's reward.
        assertTrue(showAd().contains("](1001, "));
        Game.idle();
        assertEquals(REWARDED, Game.lastScript());

        showAd();
        // These listener methods are called directly, as the ad SDK would call them.
        IronMgr.getInstance().onRewardedVideoAdClosed();
        assertTrue(Game.lastScript().contains("](1004, "));

        showAd();
        IronMgr.getInstance().onRewardedVideoAdShowFailed(new IronSourceError(509, "no fill"));
        assertTrue(Game.lastScript().contains("](1003, "));

        IronMgr.getInstance().onRewardedVideoAdClicked(new Placement("DefaultRewardedVideo"));
        // showAd sends reportClickRewardAd as true, so the click logs the Adjust event bx0l99.
        assertTrue(Game.log("Adjust").contains("event bx0l99"));
    }
}
