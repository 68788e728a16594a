package com.baidu.kc.logging;

import android.util.Log;

/**
 * The app's log: messages go to the Android log under the caller's tag, or under "kc".
 */
public final class Logger {
    private static final String TAG = "kc";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    /**
     * Logs the message, formatted with the arguments when there are any.
     */
    public static void e(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
