/*
 * Static forwarding layer: each method fetches the listener from CpuStatsManager, or the handler
 * from ExceptionHandlerManager, and passes the call on, doing nothing when that lookup returns
 * null. The lookup happens on every call, not once.
 */
package app.belderio.stats;

/**
 * Logger of statistic for cpu booster.
 */
public class CpuStatsLogger {

    public static void initStats(String business, int timeOut) {
        CpuStatsListener listener = CpuStatsManager.getListener();
        if (listener != null) {
            listener.onInit(business, timeOut);
        }
    }

    public static void stop() {
        CpuStatsListener listener = CpuStatsManager.getListener();
        if (listener != null) {
            listener.onStop();
        }
    }

    public static void start() {
        CpuStatsListener listener = CpuStatsManager.getListener();
        if (listener != null) {
            listener.onStart();
        }
    }

    public static void notifyResult(int result) {
        CpuStatsListener listener = CpuStatsManager.getListener();
        if (listener != null) {
            listener.onNotify(result);
        }
    }

    /**
     * BeldeRioManager reports the failures it catches from the booster launcher through here.
     */
    public static void logException(String message, Throwable extra) {
        ExceptionHandler handler = ExceptionHandlerManager.getExceptionHandler();
        if (handler != null) {
            handler.handleException(message, extra);
        }
    }
}
