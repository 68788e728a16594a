package com.baidu.baike.activity.home.search;

import android.view.View;

/** The suggestion list's empty row: searches for what is typed. */
public class SuggestAdapterListener implements View.OnClickListener {
    private final HomeSearchActivity mActivity;

    public SuggestAdapterListener(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.searchText();
    }
}
