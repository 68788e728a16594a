/*
 * Opens the privacy policy page in a WebActivity when the privacy span on the about screen is
 * tapped.
 */
package com.baidu.baike.activity.user;

import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;

/**
 * Title: 隐私政策点击
 */
public class OpenPrivacyPolicyListener implements View.OnClickListener {
    public final AboutActivity activity;

    /******************************************************************初始化******************************************************************/
    public OpenPrivacyPolicyListener(AboutActivity activity) {
        this.activity = activity;
    }

    /******************************************************************辅助方法******************************************************************/
    @Override
    public void onClick(View v) {
        // Uses createFullIntent with the localized privacy-policy title, two false flags and an
        // empty last argument, all of which WebActivity interprets.
        activity.startActivity(WebActivity.createFullIntent(activity, "https://docs.example/app/privacy_policy/privacy_policy.html", activity.getString(R.string.privacy_policy), false, false, ""));
    }
}
