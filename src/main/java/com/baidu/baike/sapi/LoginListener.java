package com.baidu.baike.sapi;

import com.baidu.sapi2.SapiWebView;

/** The login page is done: the screen closes, signed in or not as the page left it. */
class LoginListener implements SapiWebView.OnFinishCallback {
    private final LoginActivity activity;

    LoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
