/*
 * Shows an external page with a WebExtBottomBar in place of the base bottom area. Its initViews
 * replaces the base one: it inflates its own layout, attaches the base chrome and view clients,
 * and loads the address from the intent. The bar is built during initViews through
 * createBottomView and gets its action callback in initListeners, which the base onCreate runs
 * afterwards.
 */
package com.baidu.baike.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.baike.R;
import com.baidu.baike.common.web.WebExtBottomBar;

import app.globals.AppGlobals;
/**
 * activity名称 WebExternalActivity
 * 说明  外部网页容器
 */
public class WebExternalActivity extends JsBaseWebActivity {


    /**
     * The address travels under URL_KEY and is loaded by initViews.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebExternalActivity.class);
        intent.putExtra(URL_KEY, url);

        return intent;
    }

    private WebExtBottomBar bottomBar;

    @Override
    protected void initViews() {
        // super.initViews is not called, so the base steps are repeated here with the external
        // layout.
        setContentView(R.layout.activity_web_ext);
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        webView = (SystemWebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(AppGlobals.isDebuggable);
        }
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        // Assigns bottomBar, which initListeners later dereferences.
        addBottomView(createBottomView());
        webView.setWebChromeClient(new BaseWebChromeClient());
        webView.setWebViewClient(new JsWebViewClient());
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(URL_KEY);
            loadUrl2(url);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        bottomBar.setActionCallback(new WebExternalActionCallback(this));
    }

    @Override
    protected View createBottomView() {
        bottomBar = new WebExtBottomBar(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomBar.setLayoutParams(lp);
        // Works only because initViews sets contentLayout before it calls this method.
        bottomBar.setParentLayout(contentLayout);
        return bottomBar;
    }
}
