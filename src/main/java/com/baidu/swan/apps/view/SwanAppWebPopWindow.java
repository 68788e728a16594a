package com.baidu.swan.apps.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A web page in a pop window over the mini-app's activity, under a title row with a close button.
 */
public class SwanAppWebPopWindow {
    /** Where the close button sits in the title row. */
    public enum CloseStyle {
        CLOSE_AT_LEFT,
        CLOSE_AT_RIGHT
    }

    private final Activity activity;
    private final String url;
    private String title = "";
    private int width = FrameLayout.LayoutParams.MATCH_PARENT;
    private int height = FrameLayout.LayoutParams.MATCH_PARENT;
    private CloseStyle closeStyle = CloseStyle.CLOSE_AT_LEFT;
    private PopupWindow popupWindow;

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
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        LinearLayout titleRow = new LinearLayout(activity);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (closeStyle == CloseStyle.CLOSE_AT_LEFT) {
            titleRow.addView(close);
        }
        titleRow.addView(titleView, titleParams);
        if (closeStyle == CloseStyle.CLOSE_AT_RIGHT) {
            titleRow.addView(close);
        }
        content.addView(titleRow);
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        content.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        popupWindow = new PopupWindow(content, width, height, true);
        return this;
    }

    public void show() {
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
