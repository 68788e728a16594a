package app.client.engine.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.context.AppContextProvider;

/**
 * The network state of the host.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * @return whether a network is connected
     */
    public static boolean isEnabled() {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
