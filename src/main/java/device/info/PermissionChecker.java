package device.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds the permission that DeviceInfo2 needs before it reads an id.
 */
final class PermissionChecker {
    private PermissionChecker() {
    }

    /** The phone state permission that the IMEI needs. */
    static boolean hasPhonePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    /** The Wi-Fi state permission that the MAC address needs. */
    static boolean hasMacPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
