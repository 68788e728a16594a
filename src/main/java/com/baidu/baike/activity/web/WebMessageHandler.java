package com.baidu.baike.activity.web;

import android.os.Bundle;

import app.eventbus2.ResultListener;

/**
 * The web page's handler of the account messages it registers for (2001-2003): the page takes the
 * account's current cookies and loads again.
 */
public class WebMessageHandler implements ResultListener {
    private final JsBaseWebActivity activity;

    public WebMessageHandler(JsBaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        if (activity.webView != null && activity.url != null) {
            activity.webView.setupCookie(activity.url);
            activity.webView.reload();
        }
    }
}
