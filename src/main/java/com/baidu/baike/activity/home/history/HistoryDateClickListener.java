package com.baidu.baike.activity.home.history;

import com.baidu.baike.activity.web.WebInternalActivity;

/** An event's click: opens its page in the older internal web page. */
public class HistoryDateClickListener implements HomeHistoryProvider.OnDateClickListener {
    private final HomeHistoryActivity mActivity;

    public HistoryDateClickListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDateClick(String url) {
        mActivity.startActivity(WebInternalActivity.createIntent(mActivity, url));
    }
}
