/*
 * Forwards every global layout pass of the observed view tree to
 * WebActivity.checkKeyboardVisibility, which decides whether the keyboard opened or closed.
 */
package com.baidu.baike.activity.web;

import android.view.ViewTreeObserver;

public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WebActivity webActivity;

    public LayoutChangeListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onGlobalLayout() {
        webActivity.checkKeyboardVisibility();
    }
}
