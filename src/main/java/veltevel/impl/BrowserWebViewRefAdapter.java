/*
 * Adapter that reads the cookie for the fixed DOMAIN through CookieManager2. Its load method
 * ignores the URL and the list, so it never writes cookies.
 */
package veltevel.impl;

import android.annotation.SuppressLint;

import app.dorrario.cookie.CookieManager2;
import app.provider.ResourceLoader;

import java.util.List;

public class BrowserWebViewRefAdapter implements ResourceLoader {
    public static final String TAG = "OppoWebViewRefAdapterImpl";
    public static final String DOMAIN = ".webapp.example";

    @Override
    @SuppressLint("LongLogTag")
    public String getName() {
        // A new manager is built on every call, so nothing is cached between reads.
        CookieManager2 manager2 = new CookieManager2();
        return manager2.getCookie2(DOMAIN);
    }

    @Override
    public void load(String url, List<String> list) {

    }
}
