/*
 * Serves as the OkHttp cookie jar: each response's cookies are handed one by one to a
 * PersistentCookieStore, and each request gets the store's cookies for its URL plus a fixed set of
 * app-wide cookies built from AppGlobals values. Loading also has a side effect, copying a BAIDUID
 * cookie's value into AppGlobals.userName.
 */
package com.baidu.kc.network.cookie;

import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;

import app.globals.AppGlobals;
import app.sp.SpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    /**
     * Fetched through PersistentCookieStore.getInstance with the application context when the
     * manager is built; both callbacks read and write cookies only through it.
     */
    public final PersistentCookieStore cookieStore = PersistentCookieStore.getInstance(AppGlobals.application);

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list stores nothing.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A null result from the store is replaced by a fresh list so the fixed cookies below can
        // still be appended.
        List<Cookie> cookies = cookieStore.get(url);
        if (cookies == null) {
            cookies = new ArrayList<>();
        }
        // These are appended on each call rather than stored, so their current AppGlobals values
        // are sent every time.
        cookies.add(getBaiduCookie("_T", AppGlobals.appToken));
        cookies.add(getBaiduCookie("_VC", String.valueOf(AppGlobals.versionCode)));
        cookies.add(getBaiduCookie("_V", AppGlobals.productName));
        cookies.add(getBaiduCookie("_C", AppGlobals.userChannel));
        cookies.add(getBaiduCookie("_CH", AppGlobals.channel));
        cookies.add(getBaiduCookie("_S", AppGlobals.subChannel));
        cookies.add(getBaiduCookie("_A", AppGlobals.appAlias));
        // Sent only when appDataDir is non-empty; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(AppGlobals.appDataDir)) {
            cookies.add(getBaiduCookie("BDUSS", AppGlobals.appDataDir));
        }
        // Added only on debuggable builds with the DEBUG_ORP_PREVIEW preference switched on.
        if (AppGlobals.isDebuggable && SpHelper.getInstance().getBooleanForKey(AppPreference.DEBUG_ORP_PREVIEW)) {
            cookies.add(getBaiduCookie("orp_preview", "1"));
        }
        if (cookies == null || cookies.size() == 0) {
            return Collections.emptyList();
        }
        // A BAIDUID cookie among the stored ones becomes AppGlobals.userName on every request.
        for (Cookie item : cookies) {
            if (item.name().equals("BAIDUID")) {
                AppGlobals.userName = item.value();
            }
        }
        return cookies;
    }

    /**
     * Every generated cookie gets the same domain and path "/", so it matches any path on that
     * domain.
     */
    private Cookie getBaiduCookie(String key, String value) {
        return new Cookie.Builder()
                .domain("baidu.com")
                .path("/")
                .name(key)
                .value(value)
                .build();
    }
}
