/*
 * Static helpers for the Cocos2d-x host: running script text on the GL thread, reading the
 * package's version data and debuggable flag, and converting to and from JSON with fastjson. Most
 * helpers catch the failures they expect, log them, and return a fallback value instead of
 * throwing.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppUtil {

    public static void evalJs(final AppActivity appActivity, final String js) {

        if (appActivity == null) return;

        // evalString runs inside a runnable queued with runOnGLThread, so this method returns
        // before the script runs, and script exceptions are only logged on that thread.
        appActivity.runOnGLThread(new Runnable() {

            @Override
            public void run() {

                try {

                    Cocos2dxJavascriptJavaBridge.evalString(js);

                } catch (Exception e) {

                    Logger.e("[DMUtil] evalJsString", js, e);

                }

            }

        });

    }

    public static int getVersionCode(Context context) {

        // Returns -1 when the context is null or the package lookup fails.
        if (context == null) return -1;

        PackageManager manager = context.getPackageManager();

        int code = -1;

        try {

            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(),
                    0
            );

            code = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            Logger.e("[DMUtil] getVersionCode", e);

        }

        return code;

    }

    public static String getVersionName(Context context) {

        // Returns "" when the context is null or the lookup fails.
        if (context == null) return "";

        PackageManager manager = context.getPackageManager();

        String versionName = "";

        try {

            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(),
                    0
            );

            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

            Logger.e("[DMUtil] getVersionName", e);

        }

        return versionName;

    }

    public static boolean isDebuggable(Context context) {

        boolean debuggable = false;

        try {

            ApplicationInfo appinfo = context.getApplicationInfo();

            // Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception, such as one
            // from a null context, leaves the result false.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));

        }catch(Exception ignored){}

        return debuggable;

    }

    public static String jsonStringify(Object obj) {

        // Stays empty if serialization throws.
        String string = "";

        try {

            string = JSON.toJSONString(obj);

        } catch (Exception e) {

            e.printStackTrace();

            Logger.e("[DMUtil] jsonStringify", obj, e);

        }

        return string;

    }

    /**
     * Escapes backslashes and single quotes, so that the text, put inside a single-quoted script
     * string, reads back unchanged.
     */
    public static String escapeJsString(String text) {

        // Backslashes must be doubled before quotes are escaped: for it's the result is it\'s,
        // while the reverse order would turn that added backslash into \\ and end the string
        // early. text must be non-null.
        return text.replace("\\", "\\\\").replace("'", "\\'");

    }

    public static JSONObject parseJson(String jsonString) {

        // Stays null when parsing throws, so callers must check for null.
        JSONObject json = null;

        try {

            json = JSON.parseObject(jsonString);

        } catch (Exception e) {

            e.printStackTrace();

            Logger.e("[DMUtil] parseJson", jsonString, e);

        }

        return json;

    }

}
