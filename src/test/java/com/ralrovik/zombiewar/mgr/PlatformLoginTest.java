/*
 * Tests PlatformMgr login and logout for Google and Facebook. login() starts a fresh activity and
 * calls platformLogin. It then takes the sign-in screen Robolectric recorded as started for a
 * result and returns resultCode and data to it through the activity. Finally it reads the
 * onPlatformLoginCb script. The checks cover the ids, tokens and email in loginData for each
 * platform, and quoted provider text that arrives unchanged. The failure codes checked are 1001
 * for text that is not JSON, 1002 for JSON without a platform and 1003 for an unknown platform. A
 * cancelled or empty sign-in gives 1, 2 or 3, by platform and outcome.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlatformLoginTest {

    /**
     * A Facebook session outlives a test, as the app's singletons do; each test starts without one.
     */
    @Before
    public void noFacebookSession() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Logs in and answers the sign-in screen that it opens with resultCode and data.
     */
    private static JSONObject login(String params, int resultCode, Intent data) {
        // Each call starts its own activity, so the next recorded screen belongs to this login.
        AppActivity activity = Game.start();
        PlatformMgr.platformLogin(params);
        // Null if platformLogin opened no screen, in which case the next line throws.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult reuses the recorded request code and calls onActivityResult, which
        // AppActivity forwards to PlatformMgr.
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        return Game.lastResult("onPlatformLoginCb");
    }

    /**
     * id and token are fixed to fb-1 and fb-token; only name and email vary between tests.
     */
    private static Intent facebookScreenResult(String name, String email) {
        return new Intent().putExtra("id", "fb-1").putExtra("token", "fb-token")
                .putExtra("name", name).putExtra("email", email);
    }

    @Test
    public void googleLoginReachesScripts() {
        // The account is built with id, token, email and display name, in the order the assertions
        // below read them.
        Intent data = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("g-1", "g-token", "g@mail.com", "Gina"));

        JSONObject result = login("{\"platform\":\"google\",\"googleClientId\":\"client\"}", Activity.RESULT_OK, data);

        assertEquals(0, result.getIntValue("code"));
        assertEquals("google", result.getString("platform"));
        JSONObject loginData = result.getJSONObject("loginData");
        assertEquals("g-1", loginData.getString("googleId"));
        assertEquals("g-token", loginData.getString("googleIdToken"));
        assertEquals("g@mail.com", loginData.getString("email"));
    }

    @Test
    public void facebookLoginReachesScripts() {
        JSONObject result = login("{\"platform\":\"facebook\"}", Activity.RESULT_OK, facebookScreenResult("Finn", "f@mail.com"));

        assertEquals(0, result.getIntValue("code"));
        assertEquals("facebook", result.getString("platform"));
        JSONObject loginData = result.getJSONObject("loginData");
        assertEquals("fb-1", loginData.getString("facebookId"));
        assertEquals("fb-token", loginData.getString("facebookIdToken"));
        assertEquals("f@mail.com", loginData.getString("email"));
    }

    @Test
    public void quotedProviderTextReachesScriptsUnchanged() {
        // A single quote, a backslash and a double quote would break the single-quoted script
        // string unless PayMgr-style escaping covers them.
        String name = "Finn O'Hara \\ \"F\"";

        JSONObject result = login("{\"platform\":\"facebook\"}", Activity.RESULT_OK, facebookScreenResult(name, "f@mail.com"));

        assertEquals(name, result.getJSONObject("loginData").getString("displayName"));
    }

    @Test
    public void logoutReachesScripts() {
        Game.start();

        // Logout opens no screen, so its answer is in the script straight away.
        PlatformMgr.platformLogout("{\"platform\":\"facebook\"}");

        JSONObject result = Game.lastResult("onPlatformLogoutCb");
        assertEquals(0, result.getIntValue("code"));
        assertEquals("facebook", result.getString("platform"));
    }

    @Test
    public void paramsAndPlatformFailures() {
        Game.start();

        PlatformMgr.platformLogin("not json");
        assertEquals(1001, Game.lastResult("onPlatformLoginCb").getIntValue("code"));
        PlatformMgr.platformLogin("{}");
        // "{}" parses but has no platform, so the answer is 1002 rather than 1001.
        assertEquals(1002, Game.lastResult("onPlatformLoginCb").getIntValue("code"));
        PlatformMgr.platformLogout("{\"platform\":\"apple\"}");
        // apple is not a known platform, so logout answers 1003.
        assertEquals(1003, Game.lastResult("onPlatformLogoutCb").getIntValue("code"));
    }

    @Test
    public void cancelledAndEmptySignIns() {
        // A cancelled Google sign-in gives 1 and a cancelled Facebook sign-in gives 2.
        assertEquals(1, login("{\"platform\":\"google\"}", Activity.RESULT_CANCELED, null).getIntValue("code"));
        assertEquals(2, login("{\"platform\":\"facebook\"}", Activity.RESULT_CANCELED, null).getIntValue("code"));
        // A Facebook result with no name and no email gives 3 even though the result is RESULT_OK.
        assertEquals(3, login("{\"platform\":\"facebook\"}", Activity.RESULT_OK, facebookScreenResult(null, null)).getIntValue("code"));
    }
}
