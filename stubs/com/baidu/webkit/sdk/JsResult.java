/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.sdk): the answer to a page's JS dialog,
 * handed on to the android.webkit.JsResult of the WebView that asked.
 */
package com.baidu.webkit.sdk;

public class JsResult {
    private final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
