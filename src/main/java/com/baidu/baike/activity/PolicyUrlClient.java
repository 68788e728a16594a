/*
 * Keeps navigation in the WebView: it loads each requested URL into the same view and reports the
 * request as handled.
 */
package com.baidu.baike.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyUrlClient extends WebViewClient{
    public final PolicyActivity activity;

    public PolicyUrlClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
            return true;
        }
        // A null view falls back to the default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
