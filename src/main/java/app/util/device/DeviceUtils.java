/*
 * Reports device facts for the app: screen density and size from the app context's display
 * metrics, a text label for the active network, the host version string and a fixed platform name.
 * The three screen getters share getDisplayMetrics2. They return 0 when it yields null because no
 * app context is set. The network and version methods work on their own and share no state.
 */
package app.util.device;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.context.AppContextHolder;
import g.c.f0.device.info.ioc.HostCompatibilityImpl;

public class DeviceUtils {

    public static final String OS_NAME = "Android";

    /**
     * Returns the density.
     *
     * @return The density of the screen.
     */
    public static int getDensityDpi() {
        // When there is no app context, 0 is returned instead of a real density.
        DisplayMetrics metrics = getDisplayMetrics2();
        if (metrics != null) {
            return metrics.densityDpi;
        }
        return 0;
    }

    /**
     * Returns the height of the screen.
     *
     * @return The height in pixels.
     */
    public static int getScreenHeight() {
        DisplayMetrics metrics = getDisplayMetrics2();
        if (metrics != null) {
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * Returns the display metrics for the screen.
     *
     * @return The display metrics.
     */
    public static DisplayMetrics getDisplayMetrics2() {
        // A missing app context gives null here, and each screen getter turns that into 0.
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * Returns the width of the screen.
     *
     * @return The width in pixels.
     */
    public static int getScreenWidth() {
        DisplayMetrics metrics = getDisplayMetrics2();
        if (metrics != null) {
            return metrics.widthPixels;
        }
        return 0;
    }

    /**
     * Get the type of network.
     *
     * @return The string value of network type.
     */
    public static String getNetworkType() {
        ConnectivityManager cm
                = (ConnectivityManager) AppContextHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported the same way as no connection.
        if (cm == null) {
            return "no";
        }
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A network that is present but not connected also counts as "no".
        if (network != null && network.isConnected()) {
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WiFi";
            }
            if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The mobile subtype is mapped to a generation label. Any subtype not listed, such
                // as NETWORK_TYPE_UNKNOWN, gives "unknown".
                switch (network.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    default:
                        return "unknown";
                }
            }
            // Connected networks that are neither Wi-Fi nor mobile, for example Ethernet, end up
            // here.
            return "unknown";
        } else {
            return "no";
        }
    }

    /**
     * @return 返回版本号，为空时返回 0.0
     */
    public static String getSwanVersion() {
        final String swanVersion = HostCompatibilityImpl.INSTANCE.getVersion();
        // A null or empty version becomes "0.0". Otherwise each underscore is replaced with a
        // hyphen, so "1_2_3" becomes "1-2-3".
        return TextUtils.isEmpty(swanVersion) ? "0.0" : swanVersion.replace("_", "-");
    }

    /**
     * @return platform name
     */
    public static String getPlatformName() {
        return OS_NAME;
    }
}
