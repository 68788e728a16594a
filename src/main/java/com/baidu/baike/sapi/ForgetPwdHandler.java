package com.baidu.baike.sapi;

import android.widget.Toast;

/**
 * A sign-in that the forgotten-password page ends with closes the screen; a failure shows its
 * message.
 */
class ForgetPwdHandler implements com.baidu.sapi2.d.a.a {
    private final ForgetPwdActivity activity;

    ForgetPwdHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void a(int code, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
