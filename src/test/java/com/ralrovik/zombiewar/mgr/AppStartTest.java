/*
 * Checks that Robolectric starts the application class named in the manifest, that Game.start
 * makes the new activity AppActivity's instance, and that AppInfoMgr reports version 1.0.0 with
 * code 1.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralrovik.lastarea.LastAreaApplication;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifestAndInitsTheManagers() {
        // Robolectric builds the application before the test body runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LastAreaApplication);

        AppActivity activity = Game.start();

        assertSame(activity, AppActivity.getInstance());
        assertEquals("1.0.0", AppInfoMgr.getAppVersionName());
        assertEquals(1, AppInfoMgr.getAppVersionCode());
    }
}
