package com.baidu.kc.library.bellenex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.baidu.kc.tools.utils.NetworkUtils;

/**
 * 监听网络变化: 断网、移动网络、Wi-Fi 分别回调给播放器.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    public NetworkListener listener;

    public boolean registered;

    /**
     * Registers for connectivity changes with the listener, or unregisters and drops it.
     */
    public void setListening(Context context, boolean listen, NetworkListener listener) {
        Context appContext = context.getApplicationContext();
        if (listen) {
            this.listener = listener;
            if (!registered) {
                appContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                registered = true;
            }
        } else {
            this.listener = null;
            if (registered) {
                appContext.unregisterReceiver(this);
                registered = false;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (NetworkUtils.isNoNetwork(context)) {
            listener.onNetworkDisconnected();
        } else if (NetworkUtils.isNotWifi(context)) {
            listener.onMobilePlaying();
        } else {
            listener.onNetworkConnected();
        }
    }

    public interface NetworkListener {
        void onNetworkConnected();

        void onNetworkDisconnected();

        void onMobilePlaying();
    }
}
