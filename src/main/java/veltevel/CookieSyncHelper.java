/*
 * Static entry point that returns the cookie string for the running host by asking the adapter
 * that HostAdapterRegistry resolves for it.
 */
package veltevel;

import android.annotation.SuppressLint;

import app.provider.ResourceLoader;

/**
 * Cookie同步逻辑
 */
public class CookieSyncHelper {

    public static final String TAG = "HostWebViewCookieSyncHelper";

    public CookieSyncHelper() {
    }

    @SuppressLint("LongLogTag")
    public static String getCookie(String key) {
        ResourceLoader adapter = HostAdapterRegistry.getAdapter();
        // When no adapter is registered for the current host name, callers get an empty string
        // instead of null.
        if (adapter == null) {
            return "";
        }
        return adapter.getName();
    }
}
