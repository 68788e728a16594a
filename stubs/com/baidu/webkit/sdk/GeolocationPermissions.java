/*
 * Stand-in for the maker's web kernel: a page's location request is answered through its
 * callback, handed on to android.webkit.GeolocationPermissions.Callback.
 */
package com.baidu.webkit.sdk;

public final class GeolocationPermissions {
    private GeolocationPermissions() {
    }

    public interface Callback {
        void invoke(String origin, boolean allow, boolean retain);
    }

    /** the kernel callback over the system WebView's */
    public static Callback of(final android.webkit.GeolocationPermissions.Callback callback) {
        return new Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                callback.invoke(origin, allow, retain);
            }
        };
    }
}
