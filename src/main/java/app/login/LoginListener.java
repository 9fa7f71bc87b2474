/*
 * Callback that receives the outcome of a platform login or logout, with one method for each
 * result type.
 */
package app.login;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;

public interface LoginListener {
    void onPlatformLoginResult(PlatformLoginResult result);

    void onPlatformLogoutResult(PlatformLogoutResult result);
}
