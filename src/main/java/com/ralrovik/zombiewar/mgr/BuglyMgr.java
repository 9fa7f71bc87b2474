/*
 * When init is called, builds a Bugly user strategy with a fixed channel, the app's version name
 * and a fixed package name. It then starts CrashReport with the app id and a debug flag that is
 * always false.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;

import app.util.AppUtil;

import com.tencent.bugly.crashreport.CrashReport;

import com.orhanobut.logger.Logger;

@SuppressWarnings("WeakerAccess")
public class BuglyMgr {
    private static BuglyMgr instance;
    final private String appId = "YOUR_BUGLY_APP_ID";
    final private boolean isDebug = false;

    public BuglyMgr() {
    }

    public static BuglyMgr getInstance() {
        if (null == instance) {
            instance = new BuglyMgr();
        }
        return instance;
    }

    public void init(Context context) {
        String appVersion = AppUtil.getVersionName(context);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("Google Play");
        strategy.setAppVersion(appVersion);
        strategy.setAppPackageName("com.example.lastarea");
        CrashReport.initCrashReport(context, appId, isDebug, strategy);

        Logger.i("[BuglySdk] inited");
    }
}
