/*
 * Fixed build constants for the Looper log module, in the same shape as the crash module configs.
 */
package app.looper;

/**
 * Looper 日志配置
 */
public final class LooperConfig {

    public final static String packageName = "com.baidu.searchbox.looper.impl";
    public final static String buildType = "release";
    public final static int versionCode = 1;
    public final static String versionName = "1.0";
    public final static boolean debug = false;
}
