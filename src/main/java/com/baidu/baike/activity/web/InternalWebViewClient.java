package com.baidu.baike.activity.web;

import android.webkit.WebView;

/** The internal page's client: a loaded page asks whether it is a favourite. */
public class InternalWebViewClient extends JsBaseWebActivity.JsWebViewClient {
    private final WebInternalActivity activity;

    public InternalWebViewClient(WebInternalActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.resetPending = false;
        activity.addToHistory();
    }
}
