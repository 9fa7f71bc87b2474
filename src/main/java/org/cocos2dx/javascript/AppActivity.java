/*
 * Sets the static instance first, so managers can reach the activity through getInstance while
 * they init. Then it inits six managers in a fixed order, with PayMgr last. Activity results go to
 * PlatformMgr only; resume and pause go to IronMgr only.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.ralrovik.zombiewar.mgr.AppInfoMgr;
import com.ralrovik.zombiewar.mgr.BuglyMgr;
import com.ralrovik.zombiewar.mgr.IronMgr;
import com.ralrovik.zombiewar.mgr.PayMgr;
import com.ralrovik.zombiewar.mgr.PlatformMgr;
import com.ralrovik.zombiewar.mgr.TipMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it inits the managers with itself and hands them its results and its
 * resume and pause.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before any manager's init.
        instance = this;

        AppInfoMgr.getInstance().init(this);
        BuglyMgr.getInstance().init(this);
        PlatformMgr.getInstance().init(this);
        TipMgr.getInstance().init(this);
        IronMgr.getInstance().init(this);
        // PayMgr's handler and context exist only after this line, so pay calls from scripts
        // depend on onCreate having finished.
        PayMgr.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the superclass handling; PlatformLoginTest relies on this to finish a
        // sign-in.
        PlatformMgr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronMgr.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronMgr.getInstance().onPause();
    }
}
