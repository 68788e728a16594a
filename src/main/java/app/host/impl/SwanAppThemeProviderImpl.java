package app.host.impl;

import android.app.Activity;
import android.os.Bundle;
import app.core.framework.launch.callback.LaunchCallback;
import app.host.api.LaunchHandler;

/**
 * The host's own LaunchHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppThemeProviderImpl implements LaunchHandler {
    @Override
    public void onLaunch(Activity context, Bundle launchData, LaunchCallback callback) {
    }
}
