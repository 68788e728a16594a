package com.baidu.baike.activity.user.video;

import android.view.View;

/** The title bar's filter button opens the status filter. */
public class FilterButtonClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public FilterButtonClickListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.showFilterPopup();
    }
}
