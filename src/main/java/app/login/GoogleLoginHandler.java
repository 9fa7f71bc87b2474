/*
 * Runs a Google Sign-In and reports the account, or the failure, to a PlatformCallback. login
 * signs out any current session and starts the sign-in screen from the AppActivity given to init.
 * The host activity must pass its results to onActivityResult, which picks out request code 10000
 * and hands the intent to handleSignInResult. One GoogleSignInClient, built from the first
 * loginData that needs it, serves every later login and logout.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import org.cocos2dx.javascript.AppActivity;

public class GoogleLoginHandler implements PlatformHandler {
	
	private GoogleSignInClient signInClient;
	private Context appContext = null;
	private PlatformCallback callback;

	/**
	 * Returns the cached client when there is one, so a googleClientId in later loginData has no
	 * effect. Otherwise it reads googleClientId, uses a fixed value when the key is missing or
	 * empty, and requests an ID token for that client plus the email.
	 */
	private GoogleSignInClient getSignInClient(JSONObject loginData) {

		if (signInClient != null) {

			return signInClient;

		}

		String googleClientId = loginData.getString("googleClientId");

		if (googleClientId == null || googleClientId.isEmpty()) {

			googleClientId = "YOUR_GOOGLE_CLIENT_ID";

		}

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleClientId).requestEmail().build();

		signInClient = GoogleSignIn.getClient((AppActivity)appContext, gso);

		return signInClient;

	}

	private void signOutSilently(JSONObject loginData) {

		try {

			// The returned sign-out task is not awaited, and any exception thrown here is only
			// logged.
			getSignInClient(loginData).signOut();

		} catch (Exception e) {

			Logger.e("[GoogleHandler] logout error", e);

		}

	}

	/**
	 * Delivers to the pending caller once and then clears it. With no caller, the result is
	 * dropped.
	 */
	private void deliverLoginResult(GoogleSignInAccount account, String msg) {

		if (callback == null) {

			return;

		}

		PlatformLoginResult result = new PlatformLoginResult();

		result.platform = PlatformType.GOOGLE;

		result.msg = msg;

		if (account == null) {

			result.code = 1;

		} else {

			result.code = 0;

			String idTokenString = account.getIdToken();

			String id = account.getId();

			String email = account.getEmail();

			String name = account.getDisplayName();

			JSONObject loginData = new JSONObject();

			loginData.put("googleId", id);

			loginData.put("googleIdToken", idTokenString);

			loginData.put("email", email);

			loginData.put("displayName", name);

			result.loginData = loginData;

		}

		callback.onPlatformLoginResult(result);
		
		callback = null;

	}

	private void handleSignInResult(Intent data) {

		GoogleSignInAccount account = null;

		String msg = "";

		Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

		try {

			// getResult throws ApiException when sign-in failed, which leaves account null and
			// carries the exception message into a code 1 result.
			account = task.getResult(ApiException.class);

		} catch (ApiException e) {

			msg = e.getMessage();

			Logger.e("[GoogleHandler] onActivityResult", e);

		}

		deliverLoginResult(account, msg);

	}

	private void deliverLogoutResult(int code, String msg) {

		if (callback == null) {

			return;

		}

		PlatformLogoutResult result = new PlatformLogoutResult();

		result.platform = PlatformType.GOOGLE;

		result.code = code;

		result.msg = msg;

		callback.onPlatformLogoutResult(result);
		
		callback = null;

	}

	@Override
	public void logout(JSONObject loginData, PlatformCallback callback) {

		this.callback = callback;

		signOutSilently(loginData);

		// Sign-out errors are only logged in signOutSilently, so the caller gets code 0 either
		// way.
		deliverLogoutResult(0, "");

	}

	@Override
	public void login(JSONObject loginData, PlatformCallback callback) {

		this.callback = callback;

		AppActivity appActivity = (AppActivity)appContext;

		signOutSilently(loginData);

		// The request code must equal the one onActivityResult checks.
		appActivity.startActivityForResult(getSignInClient(loginData).getSignInIntent(), 10000);

	}

	@Override
	public void init(Context activity) {
		
		appContext = activity;

		Logger.d("[GoogleHandler] inited");
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 10000) {

			handleSignInResult(data);

		}
		
	}

}
