package com.baidu.baike.activity.user.video;

import android.view.View;

/** The popup's cancel button closes it. */
public class CancelClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public CancelClickListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.bottomPopup.dismiss();
    }
}
