/*
 * Stand-in for the maker's location SDK (a positioning device): the client the older app starts
 * and stops. This machine has no position: once started, the client answers its listeners once,
 * on the main thread, with a location of no fix (BDLocation.NO_FIX), and stays started until
 * stopped. The member names are those the app calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Adds a listener of the answers. */
    public void b(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Whether the client is started. */
    public boolean e() {
        return started;
    }

    /** Starts: the answer comes to the listeners. */
    public void h() {
        started = true;
        handler.post(() -> {
            BDLocation answer = new BDLocation(BDLocation.NO_FIX, null, 0, 0);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(answer);
            }
        });
    }

    /** Stops. */
    public void i() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
