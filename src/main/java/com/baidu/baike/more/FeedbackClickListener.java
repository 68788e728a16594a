package com.baidu.baike.more;

import android.view.View;

import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.ufosdk.UfoSDK;

/** The feedback row opens the feedback SDK's page; its reminder dot goes for good. */
class FeedbackClickListener implements View.OnClickListener {
    private final MoreSettingActivity activity;

    FeedbackClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper.getInstance(activity).putBoolean("is_feedback_clicked", true);
        activity.feedbackRemindView.setVisibility(View.GONE);
        activity.startActivity(UfoSDK.getFeedbackIntent(activity));
    }
}
