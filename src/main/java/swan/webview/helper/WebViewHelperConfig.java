package swan.webview.helper;

/**
 * Fixed build flags for this module. DEBUG is a constant false here.
 */
public final class WebViewHelperConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.baidu.swan.webview.helper";

    public WebViewHelperConfig() {
    }
}
