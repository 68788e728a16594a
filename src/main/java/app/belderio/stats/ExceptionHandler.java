package app.belderio.stats;

/**
 * Handler of runtime exception for cpu booster.
 */
public interface ExceptionHandler {

    /**
     * Receives the context message and the original throwable from CpuStatsLogger.logException.
     */
    void handleException(String msg, Throwable extra);


}
