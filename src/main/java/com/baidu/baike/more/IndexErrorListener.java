package com.baidu.baike.more;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A page of the home failed: the pull ends and the list asks for no more until the next load. */
class IndexErrorListener implements Response.ErrorListener {
    private final MainActivity activity;

    IndexErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.listView.onRefreshComplete();
        activity.feedAdapter.onException(error);
    }
}
