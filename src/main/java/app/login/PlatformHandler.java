package app.login;

import android.content.Context;
import android.content.Intent;

import d.a.a.e_2;

/**
 * Each platform is initialised with the activity, and every activity result must be forwarded so a
 * pending login can complete.
 */
public interface PlatformHandler {
	
	public void init(Context activity);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void login(e_2 loginData, PlatformCallback callback);

	public void logout(e_2 loginData, PlatformCallback callback);

}
