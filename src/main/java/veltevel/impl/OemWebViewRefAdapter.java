/*
 * ResourceLoader for the OEM host key that reads and writes cookies for DOMAIN. A read tries
 * CookieManager2 first and falls back to the host's own cookie manager, which it reaches through
 * reflection. A write goes only to that host manager, with one setCookie call for each value.
 */
package veltevel.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.config3.Base64Strings;
import app.dorrario.cookie.CookieManager2;
import app.log.SwanLog;
import app.provider.ResourceLoader;

import java.lang.reflect.Method;
import java.util.List;

/**
 * OEM宿主适配
 */
public class OemWebViewRefAdapter implements ResourceLoader {


    public static final String TAG = "OppoWebViewRefAdapterImpl";
    public static final String DOMAIN = ".webapp.example";

    @SuppressLint("LongLogTag")
    @Override
    public String getName() {
        CookieManager2 manager2 = new CookieManager2();
        String cookie = manager2.getCookie2(DOMAIN);
        // TextUtils.isEmpty treats null and "" the same way, so either one triggers the fallback,
        // while any non-empty value from CookieManager2 wins.
        if (TextUtils.isEmpty(cookie)) {
            // 回退到OEM宿主WebView中的Cookie
            cookie = getOemCookie();
        }
        return cookie;
    }

    /**
     * Each call looks up the class and fetches getInstance again; any failure is logged and gives
     * an empty string.
     */
    private String getOemCookie() {
        try {
            Class<?> cls = Class.forName(Base64Strings.oemCookieManagerClass);
            Object cookieInstance = cls.getDeclaredMethod("getInstance").invoke(cls);
            Method getCookie = cls.getMethod("getCookie", String.class);
            return (String) getCookie.invoke(cookieInstance, DOMAIN);
        } catch (Exception e) {
            SwanLog.log(TAG, "getCookieInOEMHostWebView fail catch exception: " + e.getMessage());
        }
        return "";
    }

    @Override
    public void load(String url, List<String> list) {
        // A null or empty list means there is nothing to write, so no reflection happens.
        if (list != null && !list.isEmpty()) {
            for (String value : list) {
                // Each value is written in its own try block, so a failure on one value is logged
                // and the rest still get written.
                setOemCookie(url, value);
            }
        }
    }

    private void setOemCookie(String url, String value) {
        try {
            Class<?> cls = Class.forName(Base64Strings.oemCookieManagerClass);
            Object cookieInstance = cls.getDeclaredMethod("getInstance").invoke(cls);
            // The lookup needs a setCookie(String, String) signature; a host class without it
            // throws NoSuchMethodException, which the catch below handles.
            Method setCookie = cls.getMethod("setCookie", String.class, String.class);
            setCookie.invoke(cookieInstance, DOMAIN, value);
        } catch (Exception e) {
            SwanLog.log(TAG, "setCookie InOEMHostWebView fail catch exception: " + e.getMessage());
        }
    }
}
