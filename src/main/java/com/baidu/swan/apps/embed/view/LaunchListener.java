/*
 * Handles a launch event that reaches an embed view. It marks the view live, keeps the event's
 * bundle as launch parameters and binds the manager's shared lifecycle as the view's app frame,
 * which is configured and then created.
 */
package com.baidu.swan.apps.embed.view;

import android.os.Bundle;

import app.home.launch.callback.ResultCallback;
import app.swan.embed.SwanAppEmbedManager;
import app.runtime.SwanAppEvent;
import app.log.SwanLog;

class LaunchListener implements ResultCallback<SwanAppEvent.Basic> {
    private final SwanAppEmbedView embedView;

    LaunchListener(SwanAppEmbedView embedView) {
        this.embedView = embedView;
    }

    @Override
    public void onResult(SwanAppEvent.Basic event) {
        embedView.setDestroyed(false);
        // A copy is stored, so later changes to the event's own bundle do not reach launchParams.
        Bundle bundle = event.copyBundle();
        SwanLog.d(SwanAppEmbedView.TAG, "launchApp:" + bundle);
        embedView.setLaunchParams(bundle);
        SwanAppEmbedManager.getInstance().setEmbedView(embedView);
        embedView.setAppFrame(SwanAppEmbedManager.getInstance().getEmbedLifecycle());
        embedView.getAppFrame().setFrameConfig(embedView.getFrameConfig());
        embedView.getAppFrame().onCreate(bundle, embedView.getActivity());
        // Start and resume are forwarded only when the frame is in the foreground; a background
        // frame stays created but not started.
        if (!embedView.getAppFrame().isBackground()) {
            embedView.onStart();
            embedView.onResume();
        }
    }
}
