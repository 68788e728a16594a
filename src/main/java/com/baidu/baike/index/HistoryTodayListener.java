package com.baidu.baike.index;

import com.android.volley.Response;
import com.baidu.baike.index.model.HistoryTodayResponse;

/**
 * The day's events came in: they replace the list, the loading view hides, and the empty view
 * shows when the day has none.
 */
class HistoryTodayListener implements Response.Listener<HistoryTodayResponse> {
    private final HistoryTodayActivity activity;

    HistoryTodayListener(HistoryTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HistoryTodayResponse response) {
        activity.historyItems.clear();
        if (response != null && response.list != null) {
            activity.historyItems.addAll(response.list);
        }
        activity.adapter.notifyDataSetChanged();
        activity.toggleLoading();
        activity.onEmptyClick();
    }
}
