/*
 * Delivers the deferred result for requests below API 23. When run, it checks each permission for
 * the app's package through PackageManager. It then passes the codes to the callback in the same
 * order as the permissions array.
 */
package app.permission.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionResultRunnable implements Runnable {
    public final Activity activity;
    public final PermissionHelper.PermissionCallback callback;
    public final String[] permissions;
    public final int requestCode;

    public PermissionResultRunnable(String[] permissions, Activity activity, PermissionHelper.PermissionCallback callback, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // An empty permissions array yields an empty results array and still invokes the callback.
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int length = this.permissions.length;
        for (int i = 0; i < length; i++) {
            // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED for the app's own package.
            grantResults[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        this.callback.onRequestPermissionsResult(this.requestCode, this.permissions, grantResults);
    }
}
