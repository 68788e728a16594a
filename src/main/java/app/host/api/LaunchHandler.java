/*
 * The single host hook that receives the activity, the launch Bundle and a callback when a launch
 * starts.
 */
package app.host.api;

import android.app.Activity;
import android.os.Bundle;

import app.core.framework.launch.callback.LaunchCallback;

public interface LaunchHandler {
    /**
     * 启动小程序
     */
    void onLaunch(Activity context, Bundle launchData, LaunchCallback callback);

}
