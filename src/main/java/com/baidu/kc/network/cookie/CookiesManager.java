package com.baidu.kc.network.cookie;

import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;

import f.c.o.c.AppConfig;
import f.c.o.r.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * CookieJar that adds fixed app cookies for baidu.com to every request, alongside the cookies held
 * in the persistent store.
 */
public class CookiesManager implements CookieJar {
    public final PersistentCookieStore cookieStore = PersistentCookieStore.getInstance(AppConfig.e);

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);
        if (cookies == null) {
            cookies = new ArrayList<>();
        }
        // These are appended on each call rather than stored, so their current AppConfig values
        // are sent every time.
        cookies.add(getBaiduCookie("_T", AppConfig.I));
        cookies.add(getBaiduCookie("_VC", String.valueOf(AppConfig.g)));
        cookies.add(getBaiduCookie("_V", AppConfig.h));
        cookies.add(getBaiduCookie("_C", AppConfig.s));
        cookies.add(getBaiduCookie("_CH", AppConfig.f));
        cookies.add(getBaiduCookie("_S", AppConfig.H));
        cookies.add(getBaiduCookie("_A", AppConfig.J));
        // BDUSS is sent only when it is non-empty.
        if (!TextUtils.isEmpty(AppConfig.m)) {
            cookies.add(getBaiduCookie("BDUSS", AppConfig.m));
        }
        if (AppConfig.j && PreferenceManager.c().a(AppPreference.DEBUG_ORP_PREVIEW)) {
            cookies.add(getBaiduCookie("orp_preview", "1"));
        }
        if (cookies == null || cookies.size() == 0) {
            return Collections.emptyList();
        }
        // A BAIDUID cookie among the stored ones is passed to AppConfig.d on every request.
        for (Cookie item : cookies) {
            if (item.name().equals("BAIDUID")) {
                AppConfig.d(item.value());
            }
        }
        return cookies;
    }

    /**
     * domain() without hostOnly lets the cookie match baidu.com and all of its subdomains.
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
