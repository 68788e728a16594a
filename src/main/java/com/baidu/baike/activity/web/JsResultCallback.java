package com.baidu.baike.activity.web;

import android.webkit.ValueCallback;

import app.log.AppLogger;

/** Logs what a script that the internal page ran gave back. */
public class JsResultCallback implements ValueCallback<String> {
    private final WebInternalActivity activity;

    public JsResultCallback(WebInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        AppLogger.debug(JsBaseWebActivity.TAG, "evaluateJavascript on %s: %s", activity.url, value);
    }
}
