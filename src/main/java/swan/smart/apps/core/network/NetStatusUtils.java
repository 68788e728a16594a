package swan.smart.apps.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.context.AppContextHolder;

/**
 * The state of the device's network as the host's reports give it.
 */
public final class NetStatusUtils {

    public static final String CONNECTED = "connected";
    public static final String DISCONNECTED = "disconnected";

    private NetStatusUtils() {
    }

    public static String getNetStatus() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? CONNECTED : DISCONNECTED;
    }
}
