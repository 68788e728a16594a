/*
 * Stand-in for the maker's runtime-permission helper (com.baidu.h.a), which is not rebuilt: the
 * grant check the browser core's BdPermissionsUtil makes, handed on to androidx's
 * ContextCompat, and the callback type BdPermissionManager keeps per request code.
 */
package com.baidu.h.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    /** Whether the app holds the permission. */
    public static boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Told the outcome of a permission request. */
    public interface a_3 extends ActivityCompat.OnRequestPermissionsResultCallback {
    }
}
