/*
 * Stand-in for the mini-app host's service-agreement page (the maker's account bridge), which is
 * not rebuilt: the agreement's name as the title and its URL in a WebView.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class LoginServiceAgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getStringExtra("url"));
    }
}
