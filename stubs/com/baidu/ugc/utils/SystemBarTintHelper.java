// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: tints the status bar of a screen
// with a translucent status bar.
package com.baidu.ugc.utils;

import android.app.Activity;

public class SystemBarTintHelper {
    private final Activity activity;
    private boolean statusBarTintEnabled;

    public SystemBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setTintColor(int color) {
        if (statusBarTintEnabled) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public void applyNavBarTint(boolean enabled, Activity activity) {
    }
}
