/*
 * Permission callback for one geolocation request. It keeps the requesting origin and the web
 * engine's callback, and on the outcome of a permission check calls either authorizeGeolocation or
 * rejectGeolocation on the manager with both. Each outcome is logged at error level only in debug
 * mode.
 */
package com.baidu.swan.apps.core;

import android.util.Log;

import com.baidu.swan.apps.permission.PermissionCallback;
import com.baidu.webkit.sdk.GeolocationPermissions;

public class SwanAppWebViewManager$4 implements PermissionCallback {
    public final GeolocationPermissions.Callback callback;
    public final SwanAppWebViewManager manager;
    public final String origin;

    public SwanAppWebViewManager$4(SwanAppWebViewManager swanAppWebViewManager, String str, GeolocationPermissions.Callback callback) {
        this.manager = swanAppWebViewManager;
        this.origin = str;
        this.callback = callback;
    }

    @Override // com.baidu.swan.apps.permission.PermissionCallback
    public void onGranted(String str) {
        // The string argument is only logged; what the engine is told is decided inside
        // authorizeGeolocation.
        if (SwanAppWebViewManager.isDebug()) {
            Log.e("SwanAppWebViewManager", "" + str);
        }
        SwanAppWebViewManager.authorizeGeolocation(this.manager, this.origin, this.callback);
    }

    @Override // com.baidu.swan.apps.permission.PermissionCallback
    public void onDenied(int i, String str) {
        // The int code and message are used only for logging: any denial, whatever its code, leads
        // to rejectGeolocation.
        if (SwanAppWebViewManager.isDebug()) {
            Log.e("SwanAppWebViewManager", "" + str);
        }
        SwanAppWebViewManager.rejectGeolocation(this.manager, this.origin, this.callback);
    }
}
