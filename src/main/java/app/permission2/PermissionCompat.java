/*
 * Reports whether the device runs API 23 (M) or later, where permissions are requested at runtime.
 */
package app.permission2;

import android.os.Build;

public class PermissionCompat {

    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
