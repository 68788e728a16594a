package app.common.logging.logsys.config;

/**
 * Settings of the crash log scenes: in debug builds the handlers' failures are printed.
 */
public final class LogConfig {
    public static boolean isDebug = false;

    private LogConfig() {
    }
}
