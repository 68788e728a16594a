package cookie.sync;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.webkit.net.WebAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.runtime.SwanAppController;
import cookie.util.CookieUtils;
import app.AppConfig;
import app.dorrario.cookie.CookieManager2;
import swan.core.cookieparse.CacheItem;
import swan.core.cookieparse.CookieParser;
import app.log.SwanLog;

public class OpenSwanCookieSyncManager {
    public static final int MAX_VALUE_LENGTH = 4096;
    public static final String LOG_TAG = "OpenSwanCookieSyncManager";
    public static final char PATH_SEPARATOR = '/';
    public static boolean DEBUG = AppConfig.DEBUG;
    public static volatile OpenSwanCookieSyncManager instance;


    public Map<String, CacheItem> cookieCache = new HashMap(2);

    public OpenSwanCookieSyncManager() {
    }

    /**
     * The whole check-and-create runs under the class lock, so racing threads still get one
     * instance.
     */
    public static OpenSwanCookieSyncManager getInstance() {
        OpenSwanCookieSyncManager openSwanCookieSyncManager;
        synchronized (OpenSwanCookieSyncManager.class) {
            if (instance == null) {
                instance = new OpenSwanCookieSyncManager();
            }
            openSwanCookieSyncManager = instance;
        }
        return openSwanCookieSyncManager;
    }

    public static CacheItem syncCookie(String cookie_names) {
        return copyBaiduCookie(cookie_names);
    }



    @SuppressLint({"LongLogTag"})
    public static CacheItem setCookieForAddress(WebAddress address, String item) {
        CacheItem cacheItem = null;
        if (address == null || TextUtils.isEmpty(item)) {
            return null;
        }
        // Strings longer than 4096 characters (MAX_VALUE_LENGTH) are logged and rejected without
        // being parsed.
        if (item.length() > MAX_VALUE_LENGTH) {
            SwanLog.e(LOG_TAG, "setCookie value is too large");
            return null;
        }
        String[] splitDomainPath = CookieParser.splitDomainPath(address);
        if (splitDomainPath == null) {
            return null;
        }
        ArrayList<CacheItem> parseCookies = parseCookies(splitDomainPath, item);
        if (parseCookies != null && parseCookies.size() > 0) {
            // Only the first parsed item is returned. Any further items from the same string are
            // dropped.
            cacheItem = parseCookies.get(0);

            return cacheItem;
        }
        return cacheItem;
    }

    @SuppressLint({"LongLogTag"})
    public static CacheItem copyBaiduCookie(String name) {
        // Reads the named value from the swan-side store for the shared domain. It is written back
        // to the https URL only when non-empty, with a fresh expiry.
        String baiduCookies = new CookieManager2().getCookie2(".baidu.com");
        if(!TextUtils.isEmpty(CookieUtils.findCookieValue(baiduCookies, name))) {
            return setCookieForUrl("https://baidu.com", CookieUtils.findCookieValue(baiduCookies, name) + ";expires=" + CookieUtils.getCookieExpires());
        }
        return null;
    }

    @SuppressLint({"LongLogTag"})
    public static CacheItem setCookieForUrl(String url, String value) {
        // Returns null while the controller is disabled, before the URL is checked or parsed.
        if (!SwanAppController.getInstance().isEnabled()) {
            return null;
        }
        if (!CookieParser.isValidUrl(url)) {
            return null;
        }
        WebAddress address;
        try {
            address = new WebAddress(url);
        } catch (Exception e) {
            SwanLog.e(LOG_TAG, "setCookie with bad address: " + url);
            return null;
        }
        return setCookieForAddress(address, value);
    }

    @SuppressLint({"LongLogTag"})
    public static ArrayList<CacheItem> parseCookies(String[] urlpathpair, String cookieStrings) {
        ArrayList<CacheItem> arrayList = null;
        if (urlpathpair == null || TextUtils.isEmpty(cookieStrings)) {
            return null;
        }
        // Cut the path back to its last '/' (keeping a lone leading '/')
        if (urlpathpair.length == 2 && urlpathpair[1].length() > 1) {
            // 47 is '/' (PATH_SEPARATOR). For example, "/a/b/c" becomes "/a/b". For "/abc" the
            // slash is at index 0 and is bumped to 1, so the result is "/".
            int lastSlash = urlpathpair[1].lastIndexOf(47);
            if (lastSlash <= 0) {
                lastSlash++;
            }
            // This rewrites the caller's array in place.
            urlpathpair[1] = urlpathpair[1].substring(0, lastSlash);
        }
        try {
            arrayList = CookieParser.parseSetCookie(urlpathpair[0], urlpathpair[1], cookieStrings);
        } catch (Exception e) {
            SwanLog.e(LOG_TAG, "parse cookie failed");
        }
        return arrayList;
    }
}
