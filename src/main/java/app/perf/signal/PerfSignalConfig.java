/*
 * Build constants for the signal module: build type, debug flag, register action string, and
 * version code and name.
 */
package app.perf.signal;

public final class PerfSignalConfig {
    public static final String buildType     = "release";
    public static final boolean debugEnabled = false;
    public static final String registerAction = "com.baidu.perf.signal.register";
    public static final int versionCode       = 1;
    public static final String versionName    = "1.0";
}
