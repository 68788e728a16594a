package com.baidu.swan.apps;

import android.app.Activity;

/**
 * The full-screen Activity a mini-app runs in (the half-screen one is SwanAppHalfScreenActivity).
 * Only its type is named by the callers in the build: LockScreenHelper.applyShowWhenLocked.
 */
public class SwanAppActivity extends Activity {

    /**
     * @return the process slot this Activity runs in
     */
    public com.baidu.swan.apps.process.SwanAppProcessInfo f0() {
        return com.baidu.swan.apps.process.SwanAppProcessInfo.d();
    }
}
