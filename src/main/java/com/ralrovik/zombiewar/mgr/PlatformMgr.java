/*
 * Connects the JS layer to native platform login and logout. The static entry points move work
 * onto the UI thread, parse the JSON params and choose a handler by its "platform" value. Handlers
 * are created lazily and cached. The chosen handler is kept as current so that activity results
 * reach it. Every outcome, success or failure, is turned into JSON and passed to a window callback
 * through evalJs. init must run before any entry point, because the context and the handler map
 * are set only there.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;
import android.content.Intent;

import com.ralrovik.zombiewar.definition.PlatformLoginResult;
import com.ralrovik.zombiewar.definition.PlatformLogoutResult;

import app.login.FacebookLoginHandler;
import app.login.GoogleLoginHandler;
import app.login.PlatformCallback;
import app.login.PlatformHandler;
import app.login.PlatformType;
import app.util.AppUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;

import com.orhanobut.logger.Logger;

public class PlatformMgr implements PlatformCallback {
    private static PlatformMgr instance;
    private Context mainContext = null;

    /**
     * Set when a login or logout is handed to a handler and cleared when any result comes back, so
     * activity results are forwarded only while a request is pending.
     */
    private PlatformHandler curPlatformHandler;
    /**
     * Holds one handler per platform string, created on first use; init replaces the map, which
     * drops handlers already cached.
     */
    private HashMap<String, PlatformHandler> platformHandlerMap;

    public static PlatformMgr getInstance() {
        if (instance == null) {
            instance = new PlatformMgr();
        }
        return instance;
    }

    /**
     * A platform matching neither GOOGLE nor FACEBOOK returns null and is not cached, so each
     * later request for it builds nothing again.
     */
    private PlatformHandler getPlatformHandler(String platform) {
        if (platformHandlerMap.containsKey(platform)) {
            return platformHandlerMap.get(platform);
        } else {
            PlatformHandler handler = null;
            if (platform.equals(PlatformType.GOOGLE)) {
                handler = new GoogleLoginHandler();
            } else if (platform.equals(PlatformType.FACEBOOK)) {
                handler = new FacebookLoginHandler();
            }
            if (handler != null) {
                // Each handler is initialised with the main context before it is cached, so cached
                // handlers are always initialised.
                handler.init(mainContext);
                platformHandlerMap.put(platform, handler);
            }
            return handler;
        }
    }

    /**
     * A local failure is reported through the same JS callback as a handler result, with the code
     * and message filled in.
     */
    private void onPlatformLoginFail(int code, String msg) {
        PlatformLoginResult result = new PlatformLoginResult();
        result.code = code;
        result.msg = msg;
        onPlatformLoginResult(result);
    }

    private void onPlatformLogoutFail(int code, String msg) {
        PlatformLogoutResult result = new PlatformLogoutResult();
        result.code = code;
        result.msg = msg;
        onPlatformLogoutResult(result);
    }

    // 供Js层调用的接口
    public static void platformLogin(final String params) {
        // The cast needs init to have stored an AppActivity; without that, mainContext is null and
        // runOnUiThread cannot be reached.
        AppActivity ctx = (AppActivity) PlatformMgr.getInstance().mainContext;
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformMgr.getInstance().startLogin(params);
            }
        });
    }
    public static void platformLogout(final String params) {
        AppActivity ctx = (AppActivity) PlatformMgr.getInstance().mainContext;
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformMgr.getInstance().startLogout(params);
            }
        });
    }

    public void init(Context mainContext) {
        this.mainContext = mainContext;
        platformHandlerMap = new HashMap<>();

        Logger.i("[PlatformMgr] inited");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 把回调传递给当前平台处理
        if (curPlatformHandler != null) {
            curPlatformHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPlatformLoginResult(PlatformLoginResult result) {
        // 调用js代码
        curPlatformHandler = null;
        // The window guards make the script do nothing when the page has not defined
        // onPlatformLoginCb.
        String formatStr = "window && window['onPlatformLoginCb'] && window['onPlatformLoginCb']('%s')";
        // The JSON result is escaped and placed inside single quotes in the script string.
        String script = String.format(formatStr, AppUtil.escapeJsString(AppUtil.jsonStringify(result)));
        AppUtil.evalJs((AppActivity) mainContext, script);
    }

    @Override
    public void onPlatformLogoutResult(PlatformLogoutResult result) {
        // 调用js代码
        curPlatformHandler = null;
        String formatStr = "window && window['onPlatformLogoutCb'] && window['onPlatformLogoutCb']('%s')";
        String script = String.format(formatStr, AppUtil.escapeJsString(AppUtil.jsonStringify(result)));
        AppUtil.evalJs((AppActivity) mainContext, script);
    }

    public void startLogin(String params) {
        JSONObject jp = AppUtil.parseJson(params);
        if (jp == null) {
            // The failure codes are: 1001 when params do not parse to JSON, 1002 when "platform"
            // is missing, and 1003 when no handler exists for that platform.
            onPlatformLoginFail(1001, "缺少参数");
            return;
        }
        String platform = jp.getString("platform");
        if (platform == null) {
            onPlatformLoginFail(1002, "缺少参数: platform");
            return;
        }
        PlatformHandler handler = getPlatformHandler(platform);
        if (handler == null) {
            onPlatformLoginFail(1003, "缺少对应平台的处理");
            return;
        }
        // 选择对应平台处理
        curPlatformHandler = handler;
        // The handler reports back through this callback, which clears curPlatformHandler and
        // notifies JS.
        curPlatformHandler.login(jp, this);
    }

    public void startLogout(String params) {
        JSONObject jp = AppUtil.parseJson(params);
        if (jp == null) {
            onPlatformLogoutFail(1001, "缺少参数");
            return;
        }
        String platform = jp.getString("platform");
        if (platform == null) {
            onPlatformLogoutFail(1002, "缺少参数: platform");
            return;
        }
        PlatformHandler handler = getPlatformHandler(platform);
        if (handler == null) {
            onPlatformLogoutFail(1003, "缺少对应平台的处理");
            return;
        }
        // 选择对应平台处理
        curPlatformHandler = handler;
        // A logout mirrors login, with the same error codes, and its result goes to
        // onPlatformLogoutCb.
        curPlatformHandler.logout(jp, this);
    }
}
