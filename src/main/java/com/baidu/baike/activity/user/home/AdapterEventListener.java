package com.baidu.baike.activity.user.home;

import android.view.View;

/** The retry of a grid that failed to load: loads the first page again. */
public class AdapterEventListener implements View.OnClickListener {
    private final PersonPageActivity mActivity;

    public AdapterEventListener(PersonPageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onErrorClick(v);
    }
}
