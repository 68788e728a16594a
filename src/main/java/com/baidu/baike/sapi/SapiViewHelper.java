package com.baidu.baike.sapi;

import android.app.Activity;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.sapi2.SapiWebView;

/**
 * Joins a sign-in screen's title bar to its web view: the bar's back button goes back in the
 * view's pages, or closes the screen when there is none.
 */
final class SapiViewHelper {
    private SapiViewHelper() {
    }

    static void setup(final Activity activity, final SapiWebView webView) {
        activity.findViewById(R.id.bar_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }
}
