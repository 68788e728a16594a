/*
 * Click handler for the agreement link; a tap reaches the owning view's openAgreement, which shows
 * the URL in a web pop-up only when an activity is available.
 */
package com.baidu.swan.apps.landscapedevice;

import android.view.View;

/**
 * Opens the service agreement page when clicked.
 */
public class AgreementClickListener implements View.OnClickListener {
    private final LandscapeDeviceForegroundView owner;
    private final String agreementUrl;

    public AgreementClickListener(LandscapeDeviceForegroundView view, String url) {
        owner = view;
        agreementUrl = url;
    }

    @Override
    public void onClick(View v) {
        LandscapeDeviceForegroundView.showAgreement(owner, agreementUrl);
    }
}
