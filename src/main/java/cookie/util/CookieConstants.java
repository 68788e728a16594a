/*
 * Holds the fixed cookie names, domain, date format and paths used by the sync code, plus sets of
 * host ids and cookie names filled when the class loads. COOKIE_NAMES drives fillMissingCookies,
 * CookieSyncBridge.execCall and isSessionCookie. SYNC_BROWSERS gates isSyncSupported and
 * WISE_BROWSERS gates isWiseBrowser.
 */
package cookie.util;

import app.helper.collect.util.CollectionUtils;
import app.config3.BrowserConstants;

import java.util.HashSet;

public class CookieConstants {
    public static final String BAIDU_CUID_COOKIE = "BAIDUCUID";
    public static final String BAIDU_DOMAIN = ".baidu.com";
    public static final String BAIDU_HOST = "baidu.com";
    public static final String BAIDU_ID_COOKIE = "BAIDUID";
    public static final String BAIDU_URL = "https://baidu.com";
    public static final String BDUSS_COOKIE = "BDUSS";
    public static final String BROWSER_SIDS_COOKIE = "BROWSER_W_SIDS";
    /**
     * The Expires pattern; CookieUtils.getCookieExpires applies it with an English locale and the
     * GMT time zone.
     */
    public static final String COOKIE_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";
    public static final String COOKIE_DB_NAME = "Cookies-main.db";
    public static final String COOKIE_DB_PATH = "/data/data/com.android.browser/app_miui_webview/Default/Cookies";
    public static final String EMPTY = "";
    public static final String RESET_CUID_KEY = "resetCuid";
    public static final String SECURE_EXT_KEY = "SecureExt";
    public static final String SID_KEY = "sid";
    public static final String SWAN_CUID_ADD_COOKIE_KEY = "swan_open_cuid_add_cookie";
    public static final String SWAN_CUID_COOKIE = "swan-cuid";
    public static final String SWAN_SIDS_COOKIE = "swan-sids";
    public static final String VALUE_KEY = "value";
    public static final String WEBVIEW_FACTORY_CLASS = "android.webkit.WebViewFactory";
    public static final String WISE_SIDS_COOKIE = "H_WISE_SIDS";
    /**
     * The sets start as null and get their values in the static block, so they are filled before
     * any other class reads them through this class.
     */
    public static HashSet<String> COOKIE_NAMES = null;
    public static HashSet<String> SYNC_BROWSERS = null;
    public static HashSet<String> WISE_BROWSERS = null;
    public static HashSet<String> WISE_COOKIE_NAMES = null;

    static {
        // SYNC_BROWSERS and WISE_BROWSERS are built from the same four values in a different
        // order.
        SYNC_BROWSERS = CollectionUtils.toSet("swandemo", BrowserConstants.defaultDomain, "vivobrowser", "mibrowser");
        COOKIE_NAMES = CollectionUtils.toSet(BAIDU_ID_COOKIE, BDUSS_COOKIE, WISE_SIDS_COOKIE);
        WISE_BROWSERS = CollectionUtils.toSet("swandemo", "vivobrowser", "mibrowser", BrowserConstants.defaultDomain);
        WISE_COOKIE_NAMES = CollectionUtils.toSet(BAIDU_CUID_COOKIE, BROWSER_SIDS_COOKIE);
    }
}
