package com.baidu.baike.sapi;

import com.baidu.sapi2.SapiWebView;

/** The page's back control goes back a page, or closes the screen on the first. */
class ForgetPwdCallback implements SapiWebView.OnBackCallback {
    private final ForgetPwdActivity activity;

    ForgetPwdCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        ForgetPwdActivity.goBackOrFinish(activity);
    }
}
