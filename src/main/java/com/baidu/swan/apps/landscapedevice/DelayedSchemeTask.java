package com.baidu.swan.apps.landscapedevice;

import android.text.TextUtils;

import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

/**
 * Finishes the runtime if the current app id is set and differs from the
 * target app id.
 */
public class DelayedSchemeTask implements Runnable {
    private final String targetAppId;

    public DelayedSchemeTask(String appId) {
        targetAppId = appId;
    }

    @Override
    public void run() {
        String currentAppId = SwanAppController.getInstance().getAppId();
        // With no current app there is nothing to finish. With the same id, the target app is
        // already running here.
        if (!TextUtils.isEmpty(currentAppId) && !TextUtils.equals(currentAppId, targetAppId)) {
            SwanAppRuntime.getInstance().finish();
        }
    }
}
