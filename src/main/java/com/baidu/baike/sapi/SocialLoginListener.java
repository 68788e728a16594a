package com.baidu.baike.sapi;

import android.app.Activity;

import com.baidu.sapi2.SapiWebView;

/** The social page is done: the screen closes. */
class SocialLoginListener implements SapiWebView.OnFinishCallback {
    private final Activity activity;

    SocialLoginListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
