/*
 * Receives the login or logout outcome that a PlatformHandler produces, tagged with the platform
 * name.
 */
package app.login;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;

public interface PlatformCallback {

	public void onPlatformLoginResult(PlatformLoginResult result);

	public void onPlatformLogoutResult(PlatformLogoutResult result);

}
