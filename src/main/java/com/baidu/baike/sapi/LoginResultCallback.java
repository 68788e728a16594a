package com.baidu.baike.sapi;

import android.app.Activity;
import android.widget.Toast;

/**
 * The login page's outcome: a sign-in closes the screen with RESULT_OK; a failure shows its
 * message and leaves the page open.
 */
class LoginResultCallback implements com.baidu.sapi2.d.a.a {
    private final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loginHandled = true;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void a(int code, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
