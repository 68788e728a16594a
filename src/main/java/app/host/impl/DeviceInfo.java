package app.host.impl;

import android.app.ActivityManager;
import android.content.Context;

import app.game.factory.SwanServiceLocator;

/**
 * What the host knows of the device: whether it is a low-end one, which gets longer timeouts.
 */
public class DeviceInfo {

    /**
     * @return whether the system marks the device as low on memory
     */
    public boolean isLowDevice() {
        ActivityManager manager = (ActivityManager) SwanServiceLocator.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
