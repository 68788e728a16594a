/*
 * Permission calls for API 23 and above. A request first lets an activity that implements
 * RequestCodeValidator check the request code, then goes through PermissionRedirect. The rationale
 * query forwards straight to the Activity.
 */
package app.permission.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;

/**
 * Both call sites in PermissionHelper reach this class only after PermissionCompat reports runtime
 * permission support.
 */
@TargetApi(value = 23)
@SuppressLint(value = "NewApi")
public class MarshmallowPermissions {

    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int i);
    }

    public static void requestPermissionsLegacy(Activity activity, String[] permissions, int i) {
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(i);
        }

        PermissionRedirect.requestPermissionsRedirect(activity, permissions, i);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
