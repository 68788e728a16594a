/*
 * Abstracts per-URL cookie storage with save and load filters; DEFAULT is a WebViewCookieStore.
 */
package net.garvevia;

import java.util.List;

public interface CookieStore {
    CookieStore DEFAULT = new WebViewCookieStore();

    void setCookies(String url, List<String> list);

    String getCookie2(String url);

    boolean shouldSaveCookie(String url, String cookie);

    boolean shouldLoadCookie(String url, String cookie);
}
