package com.baidu.swan.apps.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import swan.framework.apps.core.webview.client.UbcHolder;

/**
 * A web page in a pop window over the mini-app's activity, under a title row with a close button
 * (and a back button once the page has gone on to another). A load error shows a retry page over
 * the web view; pulling the window down closes it.
 */
public class SwanAppWebPopWindow {
    private static final long CLOSE_DURATION = 200;

    /** Where the close button sits in the title row. */
    public enum CloseStyle {
        CLOSE_AT_LEFT,
        CLOSE_AT_RIGHT
    }

    /** Whether the window takes every touch for itself (no page touch goes through). */
    public interface InterceptHandler {
        boolean shouldIntercept();
    }

    /** Puts the window's web view into its content and loads pages into it. */
    public static class WebViewHost {
        private WebView webView;

        public void attach(ViewGroup container, WebView webView) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.webView = webView;
        }

        public void loadUrl(String url) {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    /** The window's web view, telling the window's client of its page loads and errors. */
    public static class WebViewWidget {
        private final WebView webView;

        public WebViewWidget(Context context, UbcHolder client) {
            webView = new WebView(context);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    client.onPageFinished(url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        client.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()),
                                String.valueOf(request.getUrl()));
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                    client.onReceivedSslError(handler, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                WebResourceResponse response) {
                    if (request.isForMainFrame()) {
                        client.onReceivedHttpError(response.getStatusCode());
                    }
                }
            });
        }

        public WebView getWebView() {
            return webView;
        }

        public boolean canGoBack() {
            return webView.canGoBack();
        }

        public int getWebViewScrollY() {
            return webView.getScrollY();
        }
    }

    private final Activity activity;
    private final String url;
    private String title = "";
    private int width = FrameLayout.LayoutParams.MATCH_PARENT;
    private int height = FrameLayout.LayoutParams.MATCH_PARENT;
    private CloseStyle closeStyle = CloseStyle.CLOSE_AT_LEFT;
    private PopupWindow popupWindow;
    private SwanAppWebPopPullLayout rootView;
    private FrameLayout contentContainer;
    private View backButton;
    private int pageCount;
    private final boolean backHidden = false;
    private boolean verticalDragging;
    private float lastRawX;
    private float lastRawY;
    private final InterceptHandler interceptHandler = () -> false;
    public final WebViewHost webViewHost = new WebViewHost();
    public WebViewWidget webViewWidget;

    public SwanAppWebPopWindow(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public SwanAppWebPopWindow setTitle(String title) {
        this.title = title;
        return this;
    }

    public SwanAppWebPopWindow setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwanAppWebPopWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwanAppWebPopWindow setCloseStyle(CloseStyle closeStyle) {
        this.closeStyle = closeStyle;
        return this;
    }

    public SwanAppWebPopWindow build() {
        rootView = new SwanAppWebPopPullLayout(activity);
        rootView.setBackgroundColor(0xFFFFFFFF);
        LinearLayout titleRow = new LinearLayout(activity);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = newButton("‹");
        back.setVisibility(View.GONE);
        back.setOnClickListener(v -> {
            if (webViewWidget.canGoBack()) {
                webViewWidget.getWebView().goBack();
            }
        });
        backButton = back;
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView close = newButton("×");
        close.setOnClickListener(v -> close());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (closeStyle == CloseStyle.CLOSE_AT_LEFT) {
            titleRow.addView(close);
        }
        titleRow.addView(back);
        titleRow.addView(titleView, titleParams);
        if (closeStyle == CloseStyle.CLOSE_AT_RIGHT) {
            titleRow.addView(close);
        }
        rootView.addView(titleRow);
        contentContainer = new FrameLayout(activity);
        rootView.addView(contentContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView.setInterceptor(new PullLayoutTouchListener(this));
        rootView.setOnPullCloseListener(this::close);
        webViewWidget = new WebViewWidget(activity, new WebPopViewClient(this, null));
        webViewHost.attach(contentContainer, webViewWidget.getWebView());
        webViewHost.loadUrl(url);
        popupWindow = new PopupWindow(rootView, width, height, true);
        return this;
    }

    private TextView newButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(20);
        button.setPadding(24, 12, 24, 12);
        return button;
    }

    public void show() {
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** The window slides down out of sight, then goes. */
    public void close() {
        if (rootView == null) {
            return;
        }
        ObjectAnimator slide = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y, rootView.getTranslationY(),
                Math.max(rootView.getHeight(), 1));
        slide.setDuration(CLOSE_DURATION);
        slide.addListener(new CloseAnimatorListener(this));
        slide.start();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (webViewWidget != null) {
                WebView webView = webViewWidget.getWebView();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        }
    }

    public static Context getContext(SwanAppWebPopWindow window) {
        return window.activity;
    }

    public static FrameLayout getContentContainer(SwanAppWebPopWindow window) {
        return window.contentContainer;
    }

    public static String getUrl(SwanAppWebPopWindow window) {
        return window.url;
    }

    public static void addPageCount(SwanAppWebPopWindow window, int count) {
        window.pageCount += count;
    }

    public static int getPageCount(SwanAppWebPopWindow window) {
        return window.pageCount;
    }

    public static boolean isBackHidden(SwanAppWebPopWindow window) {
        return window.backHidden;
    }

    public static View getBackButton(SwanAppWebPopWindow window) {
        return window.backButton;
    }

    public static void setVerticalDragging(SwanAppWebPopWindow window, boolean dragging) {
        window.verticalDragging = dragging;
    }

    public static boolean isVerticalDragging(SwanAppWebPopWindow window) {
        return window.verticalDragging;
    }

    public static void setLastRawX(SwanAppWebPopWindow window, float rawX) {
        window.lastRawX = rawX;
    }

    public static void setLastRawY(SwanAppWebPopWindow window, float rawY) {
        window.lastRawY = rawY;
    }

    public static float getLastRawX(SwanAppWebPopWindow window) {
        return window.lastRawX;
    }

    public static float getLastRawY(SwanAppWebPopWindow window) {
        return window.lastRawY;
    }

    public static InterceptHandler getInterceptHandler(SwanAppWebPopWindow window) {
        return window.interceptHandler;
    }

    /** The close slide has ended: the window goes. */
    public static void onCloseAnimationEnd(SwanAppWebPopWindow window) {
        window.dismiss();
    }
}
