package com.baidu.baike.activity.user.home;

import android.view.View;

/** The toolbar's navigation button leaves the person page. */
public class NavigationClickListener implements View.OnClickListener {
    private final PersonPageActivity mActivity;

    public NavigationClickListener(PersonPageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.goBack();
    }
}
