/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.sdk): its WebView, handed on to
 * android.webkit.WebView.
 */
package com.baidu.webkit.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
