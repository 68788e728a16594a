/*
 * Connects OutlinkPageActivity's loading image and error view to WebView callbacks, and sends
 * lemma links to DetailActivity. onPageStarted restarts the activity's pulse animation,
 * onReceivedError sets mErrorShow and shows the error view, and onPageFinished chooses the page or
 * the error view from that flag. shouldOverrideUrlLoading opens "/view/<id>.htm" links as lemmas,
 * and decides which other links the WebView may load itself.
 */
package com.baidu.baike.lemma;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.baike.common.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: OutlinkWebViewClient
 * @Description: OutlinkPageActivity中加载页面的client
 */
class OutlinkWebViewClient extends WebViewClient {

    final OutlinkPageActivity activity;

    OutlinkWebViewClient(OutlinkPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An error reported earlier in the load keeps the error view up even after the page
        // finishes.
        if (!activity.mErrorShow) {
            activity.mWebView.setVisibility(View.VISIBLE);
            activity.mError.setVisibility(View.GONE);
        } else {
            activity.mWebView.setVisibility(View.GONE);
            activity.mError.setVisibility(View.VISIBLE);
        }
        activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.mLoad.setVisibility(View.VISIBLE);
        // Uses the animation created by showLoading, so it needs showLoading to have run.
        activity.mLoad.startAnimation(activity.alphaAnimation);
        activity.alphaAnimation.startNow();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.mErrorShow = true;
        activity.mWebView.setVisibility(View.GONE);
        activity.mError.setVisibility(View.VISIBLE);
        activity.hideLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = false;

        // A null result means there is no tap information for this navigation.
        WebView.HitTestResult hitTestResult = activity.mWebView.getHitTestResult();
        if (hitTestResult == null) {
            // With no tap information, only URLs containing both "/view" and "fromId=" load in the
            // WebView; all others are blocked.
            if (url.contains("/view") && url.contains("fromId=")) {
                // 引用点击链接 内部打开
                result = false;
            } else {
                result = true;
            }
        } else {
            int type = hitTestResult.getType();
            // For example, ".../view/123.htm?x=1&sublemmaid=45" gives group 1 = 123 and group 2 =
            // 45, which opens lemma 123 with sub-lemma 45.
            String urlpattern = "/view/(\\d+)\\.htm\\?\\S*sublemmaid\\=(\\d+)";
            Pattern p = Pattern.compile(urlpattern); // 生成一个匹配模式
            Matcher m = p.matcher(url);

            if (m.find()) {
                // /view/xxx.htm?......sublemmaid=xxx 内部跳转
                DetailActivity.openLemma(activity, Integer.parseInt(m.group(1)),
                        Integer.parseInt(m.group(2)), true);
                result = true;
            } else if (type != WebView.HitTestResult.UNKNOWN_TYPE) {
                // /view/xxx.htm 打开新页面
                try {
                    int startIndex = url.lastIndexOf("/");
                    int endIndex = url.lastIndexOf(".htm");
                    if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                        String middle = url.substring(startIndex + 1, endIndex);
                        DetailActivity.openLemma(activity, Integer.parseInt(middle),
                                -1, true);
                    }
                } catch (Exception e) {
                    LogUtil.e("OutlinkPageActivity", e.getMessage(), e);
                }

                // The URL is blocked from the WebView even when no lemma could be opened.
                result = true;
            }
        }
        // An unknown-type tap that does not match the pattern returns false, so the WebView loads
        // the URL itself.
        return result;
    }

}
