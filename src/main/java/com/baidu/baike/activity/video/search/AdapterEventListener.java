package com.baidu.baike.activity.video.search;

import android.view.View;

/** The retry of a search that failed: searches the typed word again. */
public class AdapterEventListener implements View.OnClickListener {
    private final VideoSearchActivity mActivity;

    public AdapterEventListener(VideoSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.searchPresenter.search(mActivity.mEditSearch.getText().toString().trim());
    }
}
