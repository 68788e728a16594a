/*
 * Builds the Bundle that CookieBundleProvider sends back, holding this process's cookies for the
 * portal domain.
 */
package app.host.impl;

import android.os.Bundle;

import app.host.impl.CookieSyncHelper.CookieBundleProvider;
import java.util.function.Supplier;

public class CookieBundleSupplier implements Supplier<Bundle> {
    private final CookieBundleProvider provider;

    public CookieBundleSupplier(CookieBundleProvider provider) {
        this.provider = provider;
    }

    @Override
    public Bundle get() {
        Bundle bundle = new Bundle();
        // Same key that CookieSyncHelper.syncCookiesFromBundle reads, so the two sides must keep
        // it identical.
        bundle.putString("baidu_cookie", CookieSyncHelper.getCookie3());
        return bundle;
    }
}
