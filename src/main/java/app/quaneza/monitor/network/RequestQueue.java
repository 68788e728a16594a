package app.quaneza.monitor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ApiConfig;
import app.context.AppContextProvider;

/**
 * Probes the network for the launch tips, one probe at a time in the order they were added: with no
 * connected network it is offline; a request to the host's server that fails, or answers slower
 * than {@link #SLOW_MS}, finds it bad; else good. Each callback is told on the main thread.
 */
public class RequestQueue {
    public static final long SLOW_MS = 3000L;
    private static final int TIMEOUT_MS = 5000;
    private static final ExecutorService PROBES = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface RequestCallback {
        void onStatus(NetworkStatus status);
    }

    public void add(RequestCallback callback) {
        PROBES.execute(() -> {
            NetworkStatus status = probe();
            MAIN.post(() -> callback.onStatus(status));
        });
    }

    static NetworkStatus probe() {
        ConnectivityManager manager = (ConnectivityManager) AppContextProvider.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            return NetworkStatus.NETWORK_OFFLINE;
        }
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiConfig.baseUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            return NetworkStatus.NETWORK_BAD;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return SystemClock.elapsedRealtime() - start > SLOW_MS ? NetworkStatus.NETWORK_BAD : NetworkStatus.NETWORK_GOOD;
    }
}
