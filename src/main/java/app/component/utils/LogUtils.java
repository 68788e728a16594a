package app.component.utils;

import app.log.SwanLog;

/**
 * Log of the native components of mini-app pages.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        SwanLog.info("Component-" + tag, msg);
    }
}
