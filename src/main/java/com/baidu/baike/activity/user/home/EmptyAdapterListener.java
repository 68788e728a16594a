package com.baidu.baike.activity.user.home;

import android.view.View;

/** A tap on the empty grid loads the first page again. */
public class EmptyAdapterListener implements View.OnClickListener {
    private final PersonPageActivity mActivity;

    public EmptyAdapterListener(PersonPageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onEmptyClick(v);
    }
}
