/*
 * Compile-time constants for the login module: build flags, package names, and sentinels for unset
 * values.
 */
package app.account3;

public final class LoginConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.example.kc.login";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.example.kc.login";

    public static final String BUILD_TYPE = "release";

    public static final String SOURCE = "";

    /**
     * Sentinel for a numeric value that has not been set.
     */
    public static final int INVALID_VALUE = -1;
    public static final String DEFAULT_TOKEN = "";

}
