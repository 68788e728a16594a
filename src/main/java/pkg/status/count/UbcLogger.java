package pkg.status.count;

import android.util.Log;

/**
 * PMS 与 ubc 配置的日志
 */
public final class UbcLogger {
    private static final UbcLogger INSTANCE = new UbcLogger();

    public static UbcLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
