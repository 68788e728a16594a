package com.baidu.kc.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies the servers set, kept per host in memory and in shared preferences, so that they
 * outlive the process. A cookie that has expired is dropped when it is met.
 */
public class PersistentCookieStore {
    private static final String PREFS = "kc_cookies";
    private static volatile PersistentCookieStore sInstance;

    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    private PersistentCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
                hostCookies(host).put(cookieKey(cookie), cookie);
            }
        }
    }

    public static PersistentCookieStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PersistentCookieStore.class) {
                if (sInstance == null) {
                    sInstance = new PersistentCookieStore(context);
                }
            }
        }
        return sInstance;
    }

    /** Keeps the cookie for the url's host; an expired one removes the cookie of its name. */
    public void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String key = cookieKey(cookie);
        String prefKey = host + "|" + key;
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(host).remove(key);
            prefs.edit().remove(prefKey).apply();
        } else {
            hostCookies(host).put(key, cookie);
            prefs.edit().putString(prefKey, encode(cookie)).apply();
        }
    }

    /** The live cookies that the url matches. */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : get(url.host())) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The live cookies kept for the host. */
    public List<Cookie> get(String host) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> kept = cookies.get(host);
        if (kept == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = kept.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                prefs.edit().remove(host + "|" + cookieKey(cookie)).apply();
            } else {
                result.add(cookie);
            }
        }
        return result;
    }

    private synchronized Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> kept = cookies.get(host);
        if (kept == null) {
            kept = new ConcurrentHashMap<>();
            cookies.put(host, kept);
        }
        return kept;
    }

    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }
}
