package app.home.launch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.kc.tools.utils.NetworkUtils;

/**
 * The state of the device and of the host app on it: the host's version and whether the device
 * can reach the network.
 */
public final class DeviceStateUtils {

    private DeviceStateUtils() {
    }

    /**
     * @return the host app's version code, 0 when the package manager does not know it
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    /**
     * @return whether the device has a network connection
     */
    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
