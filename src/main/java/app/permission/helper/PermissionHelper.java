/*
 * Entry points for asking for permissions that depend on the API level. On API 23 and above,
 * requests go through MarshmallowPermissions to the platform dialog. Below API 23 no dialog is
 * shown; instead a PermissionResultRunnable posted to the main thread reports the current grant
 * state to a PermissionCallback. Rationale queries return false below API 23.
 */
package app.permission.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.permission2.PermissionCompat;
import app.core.permission.base.PermissionBase;

public class PermissionHelper extends PermissionBase {

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Below API 23, an activity that does not implement PermissionCallback gets neither a request
     * nor a result.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (PermissionCompat.isRuntimePermissionSupported()) {
            MarshmallowPermissions.requestPermissionsLegacy(activity, permissions, requestCode);
        } else if (activity instanceof PermissionCallback) {
            requestPermissionsWithCallback(activity, permissions, requestCode, ((PermissionCallback) activity));
        }
    }

    public static void requestPermissionsWithCallback(final Activity activity, final String[] permissions, final int requestCode, final PermissionCallback callback) {
        if (PermissionCompat.isRuntimePermissionSupported()) {
            MarshmallowPermissions.requestPermissionsLegacy(activity, permissions, requestCode);
        } else if (!activity.isFinishing() && callback != null) {
            // Posting defers the callback, so it never runs inside this call, just as the API 23
            // path delivers its result later.
            new Handler(Looper.getMainLooper()).post(new PermissionResultRunnable(permissions, activity, callback, requestCode));
        }
    }

    public static boolean shouldShowRationale(final Activity activity, String permission) {
        if (PermissionCompat.isRuntimePermissionSupported()) {
            return MarshmallowPermissions.shouldShowRationale(activity, permission);
        }

        return false;
    }

    // True only if a rationale should be shown for every given permission.
    public static boolean hasPermissions(final Activity activity, String... permissions) {
        boolean flag = false;
        // Null or empty arrays and devices below API 23 give false; for example, calling with no
        // permissions returns false.
        if (!PermissionCompat.isRuntimePermissionSupported() || permissions == null || permissions.length == 0) {
            return flag;
        }

        int i = permissions.length - 1;
        while (i >= 0) {
            if (!shouldShowRationale(activity, permissions[i])) {
                return false;
            }
            i--;
        }
        return true;
    }
}
