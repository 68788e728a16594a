package com.baidu.baike.activity.home.history;

import android.view.View;

/** The header's calendar button: opens the calendar at the page's month and day (key MMdd). */
public class CalendarClickListener implements View.OnClickListener {
    private final HomeHistoryActivity mActivity;

    public CalendarClickListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        String key = mActivity.year;
        int month = Integer.parseInt(key.substring(0, 2));
        int day = Integer.parseInt(key.substring(2, 4));
        mActivity.startActivity(HomeCalenderActivity.createIntent(mActivity, month, day));
    }
}
