/*
 * Stand-in for the maker's Sailor web kernel view (com.baidu.browser.sailor), which is not served:
 * it hands on to the platform's android.webkit.WebView.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.webkit.WebView;

public class BdSailorWebView extends WebView {
    public BdSailorWebView(Context context) {
        super(context);
    }
}
