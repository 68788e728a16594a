/*
 * Receives the device list that loadContent requests asynchronously and passes it to the left
 * list's HistoryAdapter, reached through the owning view.
 */
package com.baidu.swan.apps.landscapedevice;

import app.landscape.device.DeviceAppInfo;
import app.landscape.device.HistoryAdapter;
import app.home.launch.callback.ResultCallback;
import java.util.List;

/**
 * Hands the loaded list to the adapter of the left list.
 */
public class LeftListCallback implements ResultCallback<List<DeviceAppInfo>> {

    private final LandscapeDeviceForegroundView owner;

    public LeftListCallback(LandscapeDeviceForegroundView view) {
        owner = view;
    }

    @Override
    public void onResult(List<DeviceAppInfo> data) {
        updateLeftList(data);
    }

    public void updateLeftList(List<DeviceAppInfo> result) {
        HistoryAdapter adapter = LandscapeDeviceForegroundView.getAdapter(owner);
        // Each result, including the ones that refresh triggers, goes to the same adapter
        // instance.
        adapter.setItems(result);
    }
}
