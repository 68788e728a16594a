/*
 * Shows the privacy policy page in a WebView on a titled screen with a white status bar. start()
 * puts the page address into the intent under EXTRA_URL_KEY. onCreate binds the WebView, turns off
 * file access, turns on JavaScript, installs PolicyUrlClient and then loads the address read from
 * the activity's current intent. onNewIntent loads from that same getIntent() again. Back clicks
 * step back through the WebView history and finish with RESULT_OK once there is no history left.
 */
package com.baidu.baike.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;

import app.core.base.widget.util.RetryActions;
import app.storage.StatusBarUtil;

public class PolicyActivity extends BaseTitleActivity {
    /**
     * Intent extra key under which start() stores the address and loadUrlFromIntent() reads it
     * back.
     */
    public static final String EXTRA_URL_KEY = "PRIVACY_POLICY";

    @BindView(R.id.main_webview)
    public WebView mWebView;
    public String url;

    public static void start(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(EXTRA_URL_KEY, "https://cdn.example/privacy_policy/privacy_policy.html");
        context.startActivity(intent);
    }

    @Override
    public void onBackClick(View v) {
        goBackOrFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        StatusBarUtil.setColor(this, Color.WHITE);
        // This must follow setContentView, because binding searches the inflated layout; until it
        // runs, mWebView is null, and the next block dereferences it.
        ButterKnife.bind(this);
        setTitle(R.string.privacy_policy);

        WebSettings ws = mWebView.getSettings();
        if (ws != null) {
            ws.setAllowFileAccess(false);//禁用file://协议
            ws.setAllowFileAccessFromFileURLs(false);//禁用从file域从XmlHttpRequest获取数据.
            ws.setAllowUniversalAccessFromFileURLs(false);//禁用从file域向任何源发请求.
            ws.setJavaScriptEnabled(true);
        }
        // The client keeps link clicks inside this WebView, so the back handling below can walk
        // the history they build up.
        mWebView.setWebViewClient(new PolicyUrlClient(this));
        loadUrlFromIntent();

    }

    private void setupWebBridge() {
        if (mWebView != null) {
            RetryActions.setupBridge(mWebView, this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadUrlFromIntent();
    }

    private void loadUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Keeps the last loaded address in the public url field; a missing extra gives null
            // here.
            url = intent.getStringExtra(EXTRA_URL_KEY);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Runs on title-bar back clicks: it goes back one page while history exists and finishes with
     * RESULT_OK only on the first page.
     */
    public void goBackOrFinish() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
