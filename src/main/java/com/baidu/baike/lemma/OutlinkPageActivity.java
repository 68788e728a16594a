/*
 * Shows an outside web page in a WebView. openUrl passes the URL and title as extras, and onCreate
 * sets the title and loads the URL. The WebView is created in code and placed in a container so
 * onDestroy can remove and destroy it. OutlinkWebViewClient reads the package-private fields to
 * pulse the loading image and switch between the page and the error view according to mErrorShow.
 * Tapping the error view clears the flag and reloads mUrl.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.base.ui.SlidingBackAcitivity;

/**
 * 外链 Activity
 *
 */

public class OutlinkPageActivity extends SlidingBackAcitivity {

    @SuppressWarnings("unused")
    private static final String TAG = "OutlinkPageActivity";
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";


    /**
     * Created by showLoading; OutlinkWebViewClient.onPageStarted restarts it, so it must exist
     * before the first page starts.
     */
    AlphaAnimation alphaAnimation = null;
    WebView mWebView;
    View mError;
    /**
     * Set to true by the client on a load error and cleared on retry; onPageFinished reads it to
     * choose which view to show.
     */
    Boolean mErrorShow = false;
    ImageView mLoad;
    RelativeLayout mWebViewContainer;
    String mUrl;
    private ImageButton backHomeButton;

    /**
     * Built at field initialization, but it reads the activity's views only inside WebView
     * callbacks, after initView has set them.
     */
    private WebViewClient mWebviewClient = new OutlinkWebViewClient(this);

    private void showLoading() {
        mLoad.setVisibility(View.VISIBLE);
        // Fades between full and 60% opacity over 1 s, reversing each time, with a repeat count so
        // large it runs until cleared.
        alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        mLoad.setAnimation(alphaAnimation);
    }

    final void hideLoading() {
        mLoad.setVisibility(View.GONE);
        mLoad.clearAnimation();
    }

    @Override
    protected void initView() {
        mError = findViewById(R.id.error);
        backHomeButton = (ImageButton) findViewById(R.id.bar_back_home);
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoad = (ImageView) findViewById(R.id.loading);
        mWebViewContainer = (RelativeLayout) findViewById(R.id.webview_container);
        // Built from the application context instead of the activity, and added to the container
        // by hand.
        mWebView = new WebView(getApplicationContext());
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are turned on for the outside pages.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebViewContainer.addView(mWebView);

        mError.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is cleared before the reload, so onPageFinished shows the page unless a
                // new error arrives.
                mErrorShow = false;
                mError.setVisibility(View.GONE);
                mWebView.clearView();
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(mUrl);
            }
        });

    }

    public static void openUrl(Context ctx, String url, String title) {

        Intent intent = new Intent();
        intent.setClass(ctx,
                        OutlinkPageActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlink_page);
        initView();
        Intent i = getIntent();
        String title = i.getStringExtra(KEY_TITLE);
        ((TextView) findViewById(R.id.bar_title)).setText(title);
        mUrl = i.getStringExtra(KEY_URL);
        // Must run before loadUrl so the animation exists when onPageStarted fires.
        showLoading();
        mWebView.loadUrl(mUrl);
        mWebView.setWebViewClient(mWebviewClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check stops a second destroy. The view is removed from its container before
        // destroy is called.
        if (mWebView != null) {
            mWebViewContainer.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

}
