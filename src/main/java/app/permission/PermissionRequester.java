package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for Android permissions. Permissions already held succeed at once; the others go
 * to the system dialog, whose answer the Activity hands back through
 * {@link #onRequestPermissionsResult}.
 */
public final class PermissionRequester {
    public static final int ERROR_DENIED = 1;

    private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionCallback callback) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            callback.onSuccess(TextUtils.join(",", permissions));
            return;
        }
        synchronized (PENDING) {
            PENDING.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The system dialog's answer, as the Activity receives it.
     *
     * @return whether the answer was for a request made here
     */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (PENDING) {
            callback = PENDING.get(requestCode);
            PENDING.remove(requestCode);
        }
        if (callback == null) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onFailure(ERROR_DENIED, "permission denied");
                return true;
            }
        }
        if (grantResults.length == 0) {
            callback.onFailure(ERROR_DENIED, "request cancelled");
            return true;
        }
        callback.onSuccess(TextUtils.join(",", permissions));
        return true;
    }
}
