package com.baidu.baike.sapi;

import com.baidu.sapi2.SapiWebView;

/** The password has been found again: the screen closes. */
class ForgetPwdListener implements SapiWebView.OnFinishCallback {
    private final ForgetPwdActivity activity;

    ForgetPwdListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
