package com.baidu.baike.activity.home.history;

import android.view.View;

/** A day's click: the provider's listener gets the day's position (day - 1). */
public class DayItemClickListener implements View.OnClickListener {
    private final HomeCalenderDayProvider mProvider;
    private final int mDay;

    public DayItemClickListener(HomeCalenderDayProvider provider, int day) {
        mProvider = provider;
        mDay = day;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemClick(v, mDay - 1);
        }
    }
}
