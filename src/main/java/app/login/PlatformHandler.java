/*
 * Login provider contract: call init with the host activity first, forward its activity results,
 * then call login or logout with a callback.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

public interface PlatformHandler {
	
	public void init(Context activity);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void login(JSONObject loginData, PlatformCallback callback);

	public void logout(JSONObject loginData, PlatformCallback callback);

}
