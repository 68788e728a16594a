package com.baidu.baike.activity.web;

import android.view.View;

/** The internal page's bottom bar leaves while the page scrolls down and comes back when it scrolls up. */
public class ScrollChangedCallback implements SystemWebView.OnScrollChangedCallback {
    private final WebInternalActivity activity;

    public ScrollChangedCallback(WebInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int dx, int dy) {
        if (dy != 0 && activity.bottomBar != null) {
            activity.bottomBar.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
