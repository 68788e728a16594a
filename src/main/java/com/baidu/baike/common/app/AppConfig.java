package com.baidu.baike.common.app;

import android.app.Activity;

import app.globals.AppGlobals;

/** The older app's activities as BaseApplication counts them: how many are started, and the one in front. */
public final class AppConfig {
    public static int activeActivityCount;

    private AppConfig() {
    }

    public static void setCurrentActivity(Activity activity) {
        AppGlobals.setCurrentActivity(activity);
    }
}
