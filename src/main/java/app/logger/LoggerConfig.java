/*
 * Build constants for nlogger: release type, debug off, a tag and default markers, all inlined
 * into callers at compile time.
 */
package app.logger;

// nlogger build config
public final class LoggerConfig {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String HIGH_LEVEL_TAG = "com.baidu.kc.nlogger";
    /**
     * Deprecated alias holding the same string as HIGH_LEVEL_TAG.
     */
    @Deprecated
    public static final String LOW_LEVEL_TAG = "com.baidu.kc.nlogger";

    public static final int NO_VALUE = -1;

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_VALUE = "";

    public LoggerConfig() {
    }
}
