package com.baidu.baike.activity.user.video;

import android.view.View;

/** The title bar's back button leaves my videos. */
public class BackClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public BackClickListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
