package app.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log of the mini-app host: every line goes to the system log under the caller's tag.
 */
public final class SwanLog {

    private SwanLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    /**
     * Logs an error with its detail; upload asks for the line to go to the host's log file too,
     * which is the system log here.
     */
    public static void error(String tag, String msg, String detail, Throwable e, boolean upload) {
        Log.e(tag, msg + " " + detail, e);
    }

    public static void logError(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    private static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        String[] parts = new String[msgs.length];
        for (int i = 0; i < msgs.length; i++) {
            parts[i] = String.valueOf(msgs[i]);
        }
        return TextUtils.join(" ", parts);
    }
}
