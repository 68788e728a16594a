/*
 * Click handler shared by every banner view that fillBanners builds and tags with a DeviceAppInfo;
 * a click passes that entry's app id and extra JSON, as the scheme, to navigateToScheme.
 */
package com.baidu.swan.apps.landscapedevice;

import android.view.View;

import app.landscape.device.DeviceAppInfo;

/**
 * Opens the scheme of the clicked banner.
 */
public class BannerClickListener implements View.OnClickListener {
    private final LandscapeDeviceForegroundView owner;

    public BannerClickListener(LandscapeDeviceForegroundView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A view whose tag is not a DeviceAppInfo, including null, is ignored.
        if (!(tag instanceof DeviceAppInfo)) {
            return;
        }

        DeviceAppInfo info = (DeviceAppInfo) tag;
        LandscapeDeviceForegroundView.navigateToScheme(info.getAppId()
                , info.getExtraJson());
    }
}
