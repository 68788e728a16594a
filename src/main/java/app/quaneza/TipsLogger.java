package app.quaneza;

import app.log.SwanLog;

/**
 * The launch-tips log: one line for each tip the launch gave, and why.
 */
public final class TipsLogger {
    public static final String TAG = "LaunchTips";

    private TipsLogger() {
    }

    public static void log(String message) {
        SwanLog.i(TAG, message);
    }
}
