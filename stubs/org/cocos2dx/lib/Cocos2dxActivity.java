// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain Activity
// without the GL view.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * There is no GL thread here, so the task runs at once on the caller's thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
