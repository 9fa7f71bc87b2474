/*
 * Works out the debug flag through AppUtil.isDebuggable and sets up logging with it. It then
 * starts Adjust and registers Adjust's lifecycle callbacks so that every activity's resume and
 * pause reach the SDK.
 */
package com.ralrovik.lastarea;

import android.app.Application;

import app.util.AppUtil;
import app.util.LogConfig;

import com.ralrovik.zombiewar.mgr.AdjustMgr;

public class LastAreaApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        boolean isDebugBuild = AppUtil.isDebuggable(this);

        LogConfig.initLogger(isDebugBuild);

        AdjustMgr.getInstance().init(this);

        registerActivityLifecycleCallbacks(AdjustMgr.getInstance().getAdjustLifecycleCallbacks());
    }
}
