/*
 * Opens the privacy-policy web page in WebActivity with a localized title. It launches from the
 * PermissionActivity passed in at construction.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;

/**
 * 跳转网页查看隐私政策
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PrivacyPolicyClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Activity类传入页面H5地址和页面标题
        activity.startActivity(WebActivity.createIntentWithTitle(activity, "https://static.example/app/privacy_policy/privacy_policy.html", activity.getString(R.string.privacy_policy)));
    }
}
