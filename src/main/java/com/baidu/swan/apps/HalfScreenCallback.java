/*
 * Listens for half-screen UI state changes, finishing the owning activity on dismissal and
 * ignoring show and hide.
 */
package com.baidu.swan.apps;

import app.swan.host.ui.HalfScreenHost;

public class HalfScreenCallback implements HalfScreenHost.UiStateListener{
    private final SwanAppHalfScreenActivity activity;

    public HalfScreenCallback(SwanAppHalfScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        activity.finish();
    }

    @Override
    public void onHide() {

    }
}
