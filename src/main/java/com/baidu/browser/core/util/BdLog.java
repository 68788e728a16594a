package com.baidu.browser.core.util;

import android.util.Log;

/**
 * Browser-core log helper over android.util.Log.
 */
public final class BdLog {
    private static final String TAG = "BdLog";

    private BdLog() {
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
