package com.baidu.baike.activity.user.video;

import android.view.View;

/** A tap on the list's error row: the list loads again from its first page. */
public class AdapterDataListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public AdapterDataListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mRecyclerView.refresh();
    }
}
