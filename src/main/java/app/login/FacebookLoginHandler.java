/*
 * Runs a login through the Facebook SDK and reports the outcome to a PlatformCallback. login
 * either reuses a cached unexpired access token or opens the SDK login screen. The SDK answers
 * through onSuccess, onCancel or onError, and a success leads to a Graph "me" request whose answer
 * arrives in onCompleted. The callback field holds the one pending caller, and accessToken holds
 * the token that onCompleted reads. init must run first, because login casts the stored context to
 * AppActivity, and the host activity must pass its results to onActivityResult for the SDK
 * callbacks to fire.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;

public class FacebookLoginHandler implements PlatformHandler, FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {
	
	/**
	 * Created by the first login and registered once with LoginManager, so later logins reuse the
	 * same manager and registration.
	 */
	private CallbackManager callbackManager;
	private Context appContext = null;
	private AccessToken accessToken;
	private PlatformCallback callback;

	private void logOut() {

		try {

			LoginManager.getInstance().logOut();

		} catch(Exception e) {

			Logger.e("[FacebookHandler] logout error", e);

		}

	}

	private void loginWithAccessToken(AccessToken token) {

		accessToken = token;

		// Request the account info; the result arrives in onCompleted(JSONObject, GraphResponse)

		GraphRequest request = GraphRequest.newMeRequest(
				accessToken,
				this
		);
		request.executeAsync();

	}

	/**
	 * Sends the result to the pending caller and then clears it, so only the first result of a
	 * login reaches that caller and later ones are dropped. Codes used in this class: 0 success, 1
	 * SDK error, 2 cancel, 3 profile request failed.
	 */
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
	public void onCancel() {

		Logger.d("[FacebookHandler] login cancel");

		deliverLoginResult(2,"login cancel", null);

	}

	@Override
	public void logout(JSONObject loginData, PlatformCallback callback) {

		this.callback = callback;

		logOut();

		// Sign-out errors are only logged in logOut, so the caller gets code 0 either way.
		deliverLogoutResult(0, "");

	}

	@Override
	public void onCompleted(org.json.JSONObject object, GraphResponse response) {

		int code = 0;

		String msg = "";

		JSONObject loginData = null;

		// A null object means the Graph request returned no profile, which gives code 3 and no
		// login data.
		if (object == null) {

			code = 3;

			msg = "get account info fail";

		} else {

			// The id and token come from the token that loginWithAccessToken stored, while email
			// and name fall back to null when the profile lacks them.
			String id = accessToken.getUserId();

			String token = accessToken.getToken();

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

		if (callbackManager == null) {

			// Create callback manager if not yet

			callbackManager = CallbackManager.Factory.create();

			LoginManager.getInstance().registerCallback(callbackManager, this);

		}

		// Check access token validation

		AccessToken token = AccessToken.getCurrentAccessToken();

		// A cached token is reused only if it exists and isExpired() returns false. Otherwise the
		// interactive login below runs.
		boolean accessTokenValid = (token != null && !token.isExpired());

		if (accessTokenValid) {

			// Use cached access token

			loginWithAccessToken(token);

		} else {

			// Log out any previous session, then use login view

			logOut();

			// Asks only for the email permission. The outcome comes back through onActivityResult
			// to onSuccess, onCancel or onError.
			LoginManager.getInstance().logInWithReadPermissions(
					(AppActivity)appContext,
					Arrays.asList("email")
			);

		}

	}
	
	@Override
	public void onError(FacebookException error) {
		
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
		
		if (callbackManager != null) {

			callbackManager.onActivityResult(requestCode, resultCode, data);


		}
		
	}

	@Override
	public void onSuccess(LoginResult loginResult) {

		AccessToken token = loginResult.getAccessToken();

		loginWithAccessToken(token);

	}
}
