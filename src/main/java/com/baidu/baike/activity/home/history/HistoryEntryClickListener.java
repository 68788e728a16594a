package com.baidu.baike.activity.home.history;

import android.view.View;

import com.baidu.baike.common.net.HomeHistoryList;

/** A row's click: hands the event's link to the provider's listener, when one is set. */
public class HistoryEntryClickListener implements View.OnClickListener {
    private final HomeHistoryProvider mProvider;
    private final HomeHistoryList.HomeHistoryModel mData;

    public HistoryEntryClickListener(HomeHistoryProvider provider, HomeHistoryList.HomeHistoryModel data) {
        mProvider = provider;
        mData = data;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onDateClick(mData.url);
        }
    }
}
