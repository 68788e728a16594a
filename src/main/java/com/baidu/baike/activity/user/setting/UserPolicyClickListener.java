/*
 * Opens the user-agreement web page in WebActivity from the given PermissionActivity. Unlike the
 * privacy listener, it passes no explicit page title.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;

import com.baidu.baike.activity.web.WebActivity;

/**
 * 跳转网页，查看用户协议点击监听
 */
public class UserPolicyClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public UserPolicyClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(WebActivity.createIntent(activity, "https://static.example/app/privacy_policy/user_policy.html"));
    }
}
