package com.baidu.baike.more;

import android.content.Intent;
import android.view.View;

import com.baidu.baike.index.HistoryTodayActivity;

/** The row of today in history opens it on today's date. */
class HistoryClickListener implements View.OnClickListener {
    private final MoreSettingActivity activity;

    HistoryClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HistoryTodayActivity.class);
        intent.putExtra("history_today_date", String.valueOf(System.currentTimeMillis()));
        activity.startActivity(intent);
    }
}
