// Stand-in for the maker's searchbox HTTP SDK class ConnectManager (network state helpers), whose
// obfuscated method names e, i and k the code calls: network type, connected, on Wi-Fi. They read
// Android's ConnectivityManager.
package com.baidu.searchbox.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectManager {
    private ConnectManager() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Network type: "wifi", "mobile" or "no". */
    public static String e(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return "no";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** Whether a network is connected. */
    public static boolean i(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean k(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
