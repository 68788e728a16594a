package app.net;

import android.util.Log;

import app.net.stat.NetworkStatRecord;

/**
 * 网络统计：记录请求库上报的异常
 */
public class NetworkStatManager {
    private static final String TAG = "NetworkStatManager";
    private static final NetworkStatManager INSTANCE = new NetworkStatManager();

    public static NetworkStatManager getInstance() {
        return INSTANCE;
    }

    public void report(NetworkStatRecord record) {
        Log.w(TAG, record.toString(), record.exception);
    }
}
