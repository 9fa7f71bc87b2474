package app.login;

import android.content.Context;
import android.content.Intent;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;
import com.facebook.d0;
import com.facebook.f0;
import com.facebook.h0;
import com.facebook.login.e0;
import com.facebook.login.g0;
import com.facebook.o0;
import com.facebook.r0;
import com.facebook.u;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;

/**
 * Links the shared platform handler contract to the Facebook login callbacks. Only one login or
 * logout can be pending, because all results go through the single callback field, which is
 * cleared after delivery.
 */
public class FacebookLoginHandler implements PlatformHandler, f0<g0>, o0.d_2 {
	
	private com.facebook.d0 callbackManager;
	private Context appContext = null;
	private u accessToken;
	private PlatformCallback callback;

	private void logOut() {

		try {

			e0.g().m();

		} catch(Exception e) {

			Logger.e("[FacebookHandler] logout error", e);

		}

	}

	private void loginWithAccessToken(u token) {

		accessToken = token;

		// Request the account info; the result arrives in c(JSONObject, r0)

		o0 request = o0.B(
				accessToken,
				this
		);
		request.k();

	}

	private void deliverLoginResult(int code, String msg, JSONObject loginData) {

		if (callback == null) {

			return;

		}

		PlatformLoginResult result = new PlatformLoginResult();

		result.platform = PlatformType.FACEBOOK;

		result.code = code;

		result.msg = msg;

		if (loginData != null) {

			result.loginData = loginData;

		}

		callback.onPlatformLoginResult(result);
		
		// Clearing makes delivery one-shot. A later cancel, error or account reply without a new
		// login() call is dropped by the null check above.
		callback = null;

	}

	private void deliverLogoutResult(int code, String msg) {

		if (callback == null) {

			return;

		}

		PlatformLogoutResult result = new PlatformLogoutResult();

		result.platform = PlatformType.FACEBOOK;

		result.code = code;

		result.msg = msg;

		callback.onPlatformLogoutResult(result);
		
		callback = null;

	}

	@Override
	public void a() {

		Logger.d("[FacebookHandler] login cancel");

		// Result codes in this handler are 0 success, 1 error, 2 cancel and 3 account info
		// missing.
		deliverLoginResult(2,"login cancel", null);

	}

	@Override
	public void logout(JSONObject loginData, PlatformCallback callback) {

		this.callback = callback;

		logOut();

		deliverLogoutResult(0, "");

	}

	@Override
	public void c(org.json.JSONObject object, r0 response) {

		int code = 0;

		String msg = "";

		JSONObject loginData = null;

		if (object == null) {

			code = 3;

			msg = "get account info fail";

		} else {

			// accessToken was set in loginWithAccessToken before the request leading here was
			// sent.
			String id = accessToken.o();

			String token = accessToken.n();

			// Absent fields are stored as null, not as an empty string.
			String email = object.optString("email", null);

			String name = object.optString("name", null);

			loginData = new JSONObject();

			loginData.put("facebookId", id);

			loginData.put("facebookIdToken", token);

			loginData.put("email", email);

			loginData.put("displayName", name);

		}

		deliverLoginResult(code, msg, loginData);

	}

	@Override
	public void login(JSONObject loginData, PlatformCallback callback) {

		this.callback = callback;

		accessToken = null;

		// The manager is created and registered once and then reused. onActivityResult forwards
		// nothing until this has run.
		if (callbackManager == null) {

			// Create callback manager if not yet

			callbackManager = d0.a.a();

			e0.g().q(callbackManager, this);

		}

		// Check access token validation

		u token = u.e();

		// A cached token is reused only if it exists and p() returns false. Otherwise the
		// interactive login below runs.
		boolean accessTokenValid = (token != null && !token.p());

		if (accessTokenValid) {

			// Use cached access token

			loginWithAccessToken(token);

		} else {

			// Log out any previous session, then use login view

			logOut();

			e0.g().l(
					(AppActivity)appContext,
					Arrays.asList("email")
			);

		}

	}
	
	@Override
	public void e(h0 error) {
		
		Logger.e("[FacebookHandler] login error", error);

		deliverLoginResult(1, error.getMessage(), null);
		
	}

	@Override
	public void init(Context activity) {
		
		appContext = activity;

		Logger.d("[FacebookHandler] inited");
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Activity results that arrive before the first login() are ignored.
		if (callbackManager != null) {

			callbackManager.onActivityResult(requestCode, resultCode, data);


		}
		
	}

	@Override
	public void onSuccess(g0 loginResult) {

		u token = loginResult.a();

		loginWithAccessToken(token);

	}
}
