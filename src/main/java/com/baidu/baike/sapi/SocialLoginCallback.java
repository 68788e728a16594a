package com.baidu.baike.sapi;

import android.app.Activity;

import com.baidu.sapi2.SapiWebView;

/** The social page's back control goes back a page, or closes the screen on the first. */
class SocialLoginCallback implements SapiWebView.OnBackCallback {
    private final Activity activity;
    private final SapiWebView webView;

    SocialLoginCallback(Activity activity, SapiWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
