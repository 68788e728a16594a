package com.baidu.baike.activity.user.draft;

import android.view.View;

/** The title bar's back button leaves the draft page. */
public class BackClickListener implements View.OnClickListener {
    private final DraftActivity mActivity;

    public BackClickListener(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
