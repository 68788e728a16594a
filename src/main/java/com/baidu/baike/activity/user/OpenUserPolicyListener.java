/*
 * Opens the user agreement page in a WebActivity on tap, using the plain createIntent overload
 * that takes only the page address.
 */
package com.baidu.baike.activity.user;

import android.view.View;

import com.baidu.baike.activity.web.WebActivity;

public class OpenUserPolicyListener implements View.OnClickListener {
    public final AboutActivity activity;
    
    public OpenUserPolicyListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(WebActivity.createIntent(activity, "https://docs.example/app/privacy_policy/user_policy.html"));
    }
}
