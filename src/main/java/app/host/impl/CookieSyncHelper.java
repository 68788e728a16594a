/*
 * Copies cookies for the portal domain into the WebView CookieManager when handed a Context. With
 * the feature gate on it re-applies the cookies this process already holds; otherwise it asks
 * CookieBundleProvider through PluginDelegate, whose execCall returns CookieBundleSupplier's
 * Bundle, and applies the string under COOKIE_KEY. Both paths end in setCookies, which writes each
 * cookie and then flushes to storage.
 */
package app.host.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.route.AppContextHolder;
import androidx.annotation.NonNull;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import app.process.util.SwanFeatureGate;
import app.host.api.ContextHandler;
import app.home.launch.ActionBarUtils;
import swan.api.annotation.ApiProvider;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieSyncHelper implements ContextHandler {
    public static final String DOMAIN = ".portal.example";
    public static final String COOKIE_KEY = "baidu_cookie";

    @Override
    public void handleContext(Context context) {
        syncCookies(context);
    }

    private void syncCookies(Context context) {
        if (SwanFeatureGate.isEnabled()) {
            setCookies(context, getCookie3());
        } else {
            syncCookiesFromBundle(context);
        }
    }

    private void syncCookiesFromBundle(Context context) {
        // A null data Bundle leaves the cookies untouched; a Bundle without the key gives null,
        // which setCookies passes on unchanged.
        Bundle bundle = PluginDelegate.invoke(context, CookieBundleProvider.class, null).data;
        if (bundle == null) {
            return;
        }
        setCookies(context, bundle.getString(COOKIE_KEY));
    }

    public static String getCookie3() {
        // CookieManager returns every cookie for the domain as one "name=value; name2=value2"
        // string, or null when there are none.
        return CookieManager.getInstance().getCookie(DOMAIN);
    }

    private void setCookies(Context context, String cookies) {
        // Null or empty input skips splitting and goes to setCookie as is, followed by a flush.
        if (TextUtils.isEmpty(cookies)) {
            CookieManager.getInstance().setCookie(DOMAIN, cookies);
            flushCookies();
            return;
        }

        // "a=1; b=2" splits into "a=1" and " b=2"; the leading space stays in the second piece.
        for (String cookie : cookies.split(";")) {
            CookieManager.getInstance().setCookie(DOMAIN, cookie);
        }
        flushCookies();
    }

    public void flushCookies() {
        // Newer kernels persist with CookieManager.flush; others use the older CookieSyncManager.
        if (ActionBarUtils.isNewKernel()) {
            CookieManager.getInstance().flush();
        } else {
            // CookieSyncManager.getInstance throws unless createInstance has run first, so this
            // call must stay before sync.
            CookieSyncManager.createInstance(AppContextHolder.getAppContext());
            CookieSyncManager.getInstance().sync();
        }
    }

    @ApiProvider
    public static class CookieBundleProvider extends SwanBaseBridge {
        @Override
        public Bundle execCall(@NonNull Bundle bundle) {
            return new CookieBundleSupplier(this).get();
        }
    }
}
