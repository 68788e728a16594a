package com.baidu.swan.apps.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.kc.tools.utils.NetworkUtils;

/**
 * Logs a mini-app request that failed: whether the device was online and whether it carried cookies.
 */
public final class SwanAppNetworkUtils {
    private static final String TAG = "SwanAppNetworkUtils";

    private SwanAppNetworkUtils() {
    }

    /**
     * @param context the app's context
     * @param cookie  the cookie the failed request carried
     */
    public static void logRequestFailure(Context context, String cookie) {
        boolean online = context != null && NetworkUtils.isNetworkAvailable(context);
        Log.w(TAG, "request failed, online=" + online + ", with cookie=" + !TextUtils.isEmpty(cookie));
    }

    /**
     * @return whether the device is online
     */
    public static boolean isNetworkAvailable(Context context) {
        return context != null && NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * @return whether the device is online over Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        return isNetworkAvailable(context) && !NetworkUtils.isNotWifi(context);
    }
}
