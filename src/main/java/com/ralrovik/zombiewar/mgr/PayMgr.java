/*
 * Connects the game's JavaScript layer to one pay handler, a GooglePayHandler made in init. Each
 * static entry point parses a JSON string and, on the activity's UI thread, passes it to the
 * handler. Results come back through the PayCallback methods and reach the page as a call to a
 * fixed window callback. Each entry point uses its own callback name, and the same name reports
 * params that cannot be parsed, with code 1001. checkProduct does not go through a callback: it
 * answers on the calling thread and returns JSON text.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;

import com.ralrovik.zombiewar.definition.CheckPayProductResult;
import com.ralrovik.zombiewar.definition.ConsumePayResult;
import com.ralrovik.zombiewar.definition.FetchPayProductResult;
import com.ralrovik.zombiewar.definition.PayResult;
import com.ralrovik.zombiewar.definition.QueryPayResult;

import app.util.AppUtil;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.javascript.AppActivity;

import pay.GooglePayHandler;
import pay.PayCallback;
import pay.PayHandler;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

/**
 * Singleton bridge between the JS layer and the pay handler. init must run first: the handler and
 * the context are set only there.
 */
public class PayMgr implements PayCallback {
    /**
     * Created by the first getInstance call; AppActivity.onCreate then calls init on it.
     */
    private static PayMgr instance;
    /**
     * Null until init. Both runOnUiThread and runScript cast it to AppActivity, so it must be the
     * game's activity.
     */
    private Context mainContext = null;

    /**
     * Every entry point dereferences this, so each one depends on init having run.
     */
    private PayHandler payHandler;

    public static PayMgr getInstance() {
        if (instance == null) {
            instance = new PayMgr();
        }
        return instance;
    }

    // 供Js层调用的接口
    public static void fetchProductInfo(final String params) {
        // Parsing and the handler call are queued on the UI thread, so this method returns before
        // any answer. The answer reaches the page as onFetchProductInfoCb.
        PayMgr.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Params that cannot be parsed are answered here on onFetchProductInfoCb and never
                // reach the handler.
                JSONObject jp = PayMgr.getInstance().parseParams(params, "onFetchProductInfoCb");
                if (jp != null) {
                    PayMgr.getInstance().payHandler.fetchProductInfo(jp);
                }
            }
        });
    }

    public static void purchase(final String params) {
        PayMgr.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jp = PayMgr.getInstance().parseParams(params, "onPayCb");
                if (jp != null) {
                    PayMgr.getInstance().payHandler.purchase(jp);
                }
            }
        });
    }

    public static void subscribe(final String params) {
        PayMgr.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // subscribe answers through onQueryPayCb, the same callback onQueryPayEnd uses, so
                // a parse failure and a query result look alike to the page.
                JSONObject jp = PayMgr.getInstance().parseParams(params, "onQueryPayCb");
                if (jp != null) {
                    PayMgr.getInstance().payHandler.subscribe(jp);
                }
            }
        });
    }

    public static void consume(final String params) {
        PayMgr.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Consume results and parse failures both go to onConsumePayCb.
                JSONObject jp = PayMgr.getInstance().parseParams(params, "onConsumePayCb");
                if (jp != null) {
                    PayMgr.getInstance().payHandler.consume(jp);
                }
            }
        });
    }

    /**
     * Answers at once with the CheckPayProductResult as JSON text.
     */
    public static String checkProduct(String params) {
        // Runs on the caller's thread with no UI-thread hop, because the result is returned rather
        // than scripted.
        JSONObject jp = AppUtil.parseJson(params);
        CheckPayProductResult result;
        // Params that cannot be parsed give code 1001 without a handler call.
        if (jp == null) {
            result = new CheckPayProductResult();
            result.code = 1001;
            result.msg = "缺少参数";
        } else {
            result = PayMgr.getInstance().payHandler.checkProduct(jp);
        }
        return AppUtil.jsonStringify(result);
    }

    public void init(Context mainContext) {
        this.mainContext = mainContext;
        payHandler = new GooglePayHandler();
        // The handler gets this object as its PayCallback, so its results come back through the
        // four on...End methods.
        payHandler.init(mainContext, this);

        Logger.i("[PayMgr] inited");
    }

    /**
     * Params that do not parse are answered with 1001 through the given callback, and null is
     * returned.
     */
    private JSONObject parseParams(String params, String callbackName) {
        JSONObject jp = AppUtil.parseJson(params);
        if (jp == null) {
            JSONObject result = new JSONObject();
            result.put("code", 1001);
            result.put("msg", "缺少参数");
            // This script runs on the UI thread, because parseParams is only called inside the
            // queued runnables.
            runScript(callbackName, result);
        }
        return jp;
    }

    private void runOnUiThread(Runnable runnable) {
        // mainContext must be an AppActivity.
        ((AppActivity) mainContext).runOnUiThread(runnable);
    }

    /**
     * The guarded script does nothing if the page has not defined the callback. The JSON result is
     * escaped and placed inside single quotes in the script string.
     */
    private void runScript(String callbackName, Object result) {
        // %1$s appears twice, once in the guard and once in the call. For onPayCb the script reads
        // window && window['onPayCb'] && window['onPayCb']('<escaped JSON>').
        String formatStr = "window && window['%1$s'] && window['%1$s']('%2$s')";
        // Escaping keeps a quote or backslash in the JSON from ending the single-quoted JS string
        // early; the login and attribution tests round-trip such text.
        String script = String.format(formatStr, callbackName, AppUtil.escapeJsString(AppUtil.jsonStringify(result)));
        AppUtil.evalJs((AppActivity) mainContext, script);
    }

    /**
     * Each callback method maps one to one onto the window function whose name its entry point
     * also uses for failures.
     */
    @Override
    public void onFetchProductInfoEnd(FetchPayProductResult result) {
        runScript("onFetchProductInfoCb", result);
    }

    @Override
    public void onPayEnd(PayResult result) {
        runScript("onPayCb", result);
    }

    @Override
    public void onQueryPayEnd(QueryPayResult result) {
        runScript("onQueryPayCb", result);
    }

    @Override
    public void onConsumePayEnd(ConsumePayResult result) {
        runScript("onConsumePayCb", result);
    }
}
