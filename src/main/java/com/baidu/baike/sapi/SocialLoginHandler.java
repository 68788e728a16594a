package com.baidu.baike.sapi;

import android.app.Activity;
import android.widget.Toast;

/**
 * The social login's outcome: a sign-in closes the screen with RESULT_OK; a failure shows its
 * message and leaves the page open.
 */
class SocialLoginHandler implements com.baidu.sapi2.d.a.a {
    private final Activity activity;

    SocialLoginHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void a(int code, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
