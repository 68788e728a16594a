package com.baidu.baike.activity.web;

import com.baidu.baike.common.web.WebExtBottomBar;

/** The external page's answers to its bottom bar: back and forward through the page's history, reload. */
public class WebExternalActionCallback implements WebExtBottomBar.ActionCallback {
    private final WebExternalActivity activity;

    public WebExternalActionCallback(WebExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onForwardClick() {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }

    @Override
    public void onRefreshClick() {
        activity.webView.reload();
    }
}
