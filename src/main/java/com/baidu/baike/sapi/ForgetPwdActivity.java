/*
 * Shows the forgot-password flow in the SapiWebView from layout_sapi_webview and hands this
 * activity to three helper objects in onCreate. goBackOrFinish lets back navigation walk the web
 * view's history before the screen closes.
 */
package com.baidu.baike.sapi;

import android.os.Bundle;

import com.baidu.baike.R;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.sapi2.SapiWebView;

public class ForgetPwdActivity extends BaikeActivity {

    SapiWebView webView;

    /** Goes back in the web view's history, or closes the page when there is none. */
    static void goBackOrFinish(ForgetPwdActivity activity) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sapi_webview);

        webView = (SapiWebView) findViewById(R.id.sapi_webview);
        webView.a(new ForgetPwdCallback(this));
        webView.a(new ForgetPwdListener(this));
        webView.a(new ForgetPwdHandler(this));
        webView.b();
    }

    /**
     * Left empty; every view is set up in onCreate.
     */
    @Override
    protected void initView() {
    }
}
