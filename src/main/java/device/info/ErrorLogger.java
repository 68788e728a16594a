package device.info;

import app.log.SwanLog;

/**
 * Notes an error that its caller caught and passed over: the log names the method that caught it.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        SwanLog.w(TAG, "error passed over in " + (stack.length > 1 ? stack[1] : "?"));
    }
}
