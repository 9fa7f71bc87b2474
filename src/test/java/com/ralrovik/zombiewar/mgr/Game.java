package com.ralrovik.zombiewar.mgr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app's activity as Android does and reads what reached the game's scripts and the
 * stand-ins' logs.
 */
final class Game {

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    static String lastScript() {
        List<String> scripts = log(Cocos2dxJavascriptJavaBridge.TAG);
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }

    /**
     * The JSON that the last script handed to window[callback].
     */
    static JSONObject lastResult(String callback) {
        String script = lastScript();
        String call = "window['" + callback + "']('";
        int start = script.indexOf(call);
        if (start < 0) {
            throw new AssertionError("no " + callback + " in " + script);
        }
        // The quoted text ends at the first quote that no backslash escapes, as the script reads it.
        StringBuilder text = new StringBuilder();
        int i = start + call.length();
        for (; script.charAt(i) != '\''; i++) {
            if (script.charAt(i) == '\\') {
                i++;
            }
            text.append(script.charAt(i));
        }
        if (!script.substring(i).equals("')")) {
            throw new AssertionError("the quoted text ends early in " + script);
        }
        return JSON.parseObject(text.toString());
    }
}
