// Stand-in for the UGC capture SDK's AR device monitor (com.baidu.ugc.feature.monitor), not served: it
// shows the device's load over the AR preview; the AR engine is not in this build, so it only keeps its
// running state.
package com.baidu.ugc.feature.monitor;

import android.app.Activity;
import android.view.View;

public class DeviceMonitor {
    private final View infoView;
    private boolean running;

    public DeviceMonitor(Activity activity, View infoView) {
        this.infoView = infoView;
    }

    public void start() {
        running = true;
        infoView.setVisibility(View.VISIBLE);
    }

    public void stop() {
        running = false;
        infoView.setVisibility(View.GONE);
    }
}
