package com.baidu.baike.activity.home.history;

import com.baidu.baike.activity.web.WebActivity;

/** An event's click: opens its page in the app's web screen. */
public class HistoryDateClickListener implements HomeHistoryProvider.OnDateClickListener {
    private final HomeHistoryActivity mActivity;

    public HistoryDateClickListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDateClick(String url) {
        mActivity.startActivity(WebActivity.createIntent(mActivity, url));
    }
}
