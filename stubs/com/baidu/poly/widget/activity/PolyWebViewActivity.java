/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the SDK's web page
 * screen, which shows a url (a payment agreement) in a WebView. a(context, url) is the intent
 * that opens it, under the SDK's obfuscated name.
 */
package com.baidu.poly.widget.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class PolyWebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static Intent a(Context context, String url) {
        return new Intent(context, PolyWebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
