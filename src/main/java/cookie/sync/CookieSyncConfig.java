package cookie.sync;

/**
 * Build flags for the cookie sync module. DEBUG is always false here.
 */
public final class CookieSyncConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.baidu.swan.cookiesync";

    public CookieSyncConfig() {
    }
}
