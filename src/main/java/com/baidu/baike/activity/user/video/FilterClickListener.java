package com.baidu.baike.activity.user.video;

import android.view.View;

/** An option of the status filter: the list shows the videos of its status. */
public class FilterClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;
    private final View mOption;

    public FilterClickListener(MyVideoListActivity activity, View option) {
        mActivity = activity;
        mOption = option;
    }

    @Override
    public void onClick(View v) {
        mActivity.onFilterSelected(mOption);
    }
}
