/*
 * Contract for a login provider: it is set up with a context, given activity results, and reports
 * login and logout through a LoginListener.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

public interface LoginHandler {


    void init(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void login(JSONObject loginData, final LoginListener listener);

    void logout(JSONObject loginData, final LoginListener listener);
}
