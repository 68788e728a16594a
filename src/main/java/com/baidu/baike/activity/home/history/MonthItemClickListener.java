package com.baidu.baike.activity.home.history;

import android.view.View;

/** A month's click: the provider's listener gets the month's position (month - 1). */
public class MonthItemClickListener implements View.OnClickListener {
    private final HomeCalenderMonthProvider mProvider;
    private final int mMonth;

    public MonthItemClickListener(HomeCalenderMonthProvider provider, int month) {
        mProvider = provider;
        mMonth = month;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemClick(v, mMonth - 1);
        }
    }
}
