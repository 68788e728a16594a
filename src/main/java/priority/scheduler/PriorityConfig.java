/*
 * Holds compile-time constants: a build type, a debug flag and a preference key string.
 */
package priority.scheduler;

public final class PriorityConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PREFERENCE_KEY = "com.baidu.searchbox.requestpriority";
}
