package com.baidu.baike.sapi;

import com.baidu.sapi2.SapiWebView;

/** The login page's back control closes the screen without signing in. */
class LoginCallback implements SapiWebView.OnBackCallback {
    private final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}
