package com.baidu.baike.more;

import com.android.volley.Response;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.common.util.TimeUtils;
import com.baidu.baike.index.model.IndexResponse;

/** A page of the home came in: it is shown, and the time of the update kept for the pull label. */
class IndexResponseListener implements Response.Listener<IndexResponse> {
    private final MainActivity activity;

    IndexResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(IndexResponse response) {
        activity.showData(response);
        PreferenceHelper.getInstance(activity).putString("last_cache", TimeUtils.getDateDay(System.currentTimeMillis()));
    }
}
