/*
 * Robolectric tests of AdjustMgr. The Adjust class they run against writes events, resume and
 * pause to android.util.Log under the tag "Adjust", and Game.log reads them back. Activity setup
 * and pause must reach Adjust. An unknown event name must log nothing. A received attribution must
 * show up both in getAttributionString and in the AdjustAttributionCb script.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.cocos2dx.javascript.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class AdjustTest {

    @Test
    public void eventNameIsTrackedWithItsToken() {
        Game.start();

        AdjustMgr.sendEventWithName("tutorial_step");

        assertTrue(Game.log("Adjust").contains("event vsf67w"));
    }

    @Test
    public void unknownNamesAttributionAndLifecycle() {
        // setup() drives create, start and resume, so the resume line is logged without an
        // explicit call.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(Game.log("Adjust").contains("onResume"));
        controller.pause();
        assertTrue(Game.log("Adjust").contains("onPause"));

        AdjustMgr.sendEventWithName("no_such_event");
        // toString joins all log lines, so this checks that no line mentions an event at all.
        assertFalse(Game.log("Adjust").toString().contains("event"));

        // No attribution has been received yet, so the string is empty.
        assertEquals("", AdjustMgr.getAttributionString());
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        attribution.costAmount = 1.5;
        // A single quote, a backslash and a double quote must all survive escaping into the script
        // and parsing back out.
        attribution.campaign = "Spring 'Sale' \\ \"2\"";
        Adjust.onAttributionReceived(attribution);

        assertEquals("Organic", JSON.parseObject(AdjustMgr.getAttributionString()).getString("network"));
        // costAmount is a Double, and 1.5 comes back read as the text "1.5".
        assertEquals("1.5", Game.lastResult("AdjustAttributionCb").getString("costAmount"));
        assertEquals(attribution.campaign, Game.lastResult("AdjustAttributionCb").getString("campaign"));
    }
}
