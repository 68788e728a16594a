/*
 * Opens a social login page in a SapiWebView for the type passed in the social_type intent extra,
 * after SapiViewHelper.setup has run and three helper objects are attached; the type is handed to
 * the web view last.
 */
package com.baidu.baike.sapi;

import android.os.Bundle;

import com.baidu.baike.R;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.sapi2.SapiWebView;

public class SocialLoginActivity extends BaikeActivity {
    private com.baidu.sapi2.e.a.f socialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sapi_webview);

        // The cast throws ClassCastException if the extra holds another Serializable type; an
        // absent extra gives null.
        socialType = (com.baidu.sapi2.e.a.f) getIntent().getSerializableExtra("social_type");
        if (socialType == null) {
            finish();
        }

        SapiWebView webView = (SapiWebView) findViewById(R.id.sapi_webview);
        SapiViewHelper.setup(this, webView);

        webView.a(new SocialLoginCallback(this, webView));
        webView.a(new SocialLoginListener(this));
        webView.a(new SocialLoginHandler(this));
        webView.a(socialType);
    }

    @Override
    protected void initView() {
    }
}
