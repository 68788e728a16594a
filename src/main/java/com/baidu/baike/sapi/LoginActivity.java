/*
 * Shows the login flow in a SapiWebView that is configured by SapiViewHelper.setup and given three
 * helper objects before webView.a() is called. Results from started activities go to the web view
 * first; for request code 1001 they are also reported to loginCallback.
 */
package com.baidu.baike.sapi;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.baike.R;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.sapi2.SapiWebView;

public class LoginActivity extends BaikeActivity {

    boolean loginHandled;
    private SapiWebView webView;
    /**
     * The same LoginResultCallback instance is handed to the web view and used in
     * onActivityResult, so both paths reach one object.
     */
    private com.baidu.sapi2.d.a.a loginCallback = new LoginResultCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.a(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == 1001) {
                loginCallback.a();
            }
            if (resultCode == 1002) {
                // Result code 1002 forwards the result_code extra, or -100 when it is absent,
                // together with the result_msg text.
                loginCallback.a(data.getIntExtra("result_code", -100), data.getStringExtra("result_msg"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sapi_webview);

        webView = (SapiWebView) findViewById(R.id.sapi_webview);
        SapiViewHelper.setup(this, webView);
        webView.a(new LoginCallback(this));
        webView.a(loginCallback);
        webView.a(new LoginListener(this));
        webView.a();
    }

    @Override
    protected void initView() {
    }
}
