/*
 * Shows Android toasts for the JS layer. init must store an AppActivity first, because showToast
 * casts the stored context and posts the toast to that activity's UI thread.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;

import com.orhanobut.logger.Logger;

public class TipMgr {
    private static TipMgr instance;
    private Context mainContext = null;

    public static TipMgr getInstance() {
        if (instance == null) {
            instance = new TipMgr();
        }
        return instance;
    }

    // 供Js层调用的接口
    public static void showToast(final String message, final boolean isLong) {
        AppActivity ctx = (AppActivity) TipMgr.getInstance().mainContext;
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLong true gives LENGTH_LONG and false gives LENGTH_SHORT; the context is read
                // again from the singleton when the runnable runs.
                Toast.makeText(
                        TipMgr.getInstance().mainContext,
                        message,
                        isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    public void init(Context mainContext) {
        this.mainContext = mainContext;

        Logger.i("[TipMgr] inited");
    }
}
