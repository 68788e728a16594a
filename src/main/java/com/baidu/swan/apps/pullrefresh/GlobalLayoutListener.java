/*
 * Hooks PullToRefreshBase into the view tree's global layout callback, so onGlobalLayoutReady can
 * do setup that needs measured sizes once a layout pass has finished.
 */
package com.baidu.swan.apps.pullrefresh;

import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PullToRefreshBase pullToRefresh;
    public GlobalLayoutListener(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }

    // Runs once after the first layout pass, then unregisters itself
    @Override
    public void onGlobalLayout() {
        PullToRefreshBase.onGlobalLayoutReady(this.pullToRefresh);
        this.pullToRefresh.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
