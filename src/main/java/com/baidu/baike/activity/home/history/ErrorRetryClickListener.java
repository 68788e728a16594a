package com.baidu.baike.activity.home.history;

import android.view.View;

/** The error row's click: loads the day again. */
public class ErrorRetryClickListener implements View.OnClickListener {
    private final HomeHistoryActivity mActivity;

    public ErrorRetryClickListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.loadData();
    }
}
