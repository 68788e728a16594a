/*
 * Starts a reset: it schedules ResetStateAfterScrollRunnable after the view's smooth-scroll
 * duration, then calls resetScroll, so the header returns to RESET once the scroll time has
 * passed.
 */
package com.baidu.swan.apps.pullrefresh;

public class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase pullToRefresh;
    public SmoothScrollRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }
    @Override
    public void run() {
        this.pullToRefresh.postDelayed(new ResetStateAfterScrollRunnable(this),
                this.pullToRefresh.getSmoothScrollDuration());
        this.pullToRefresh.resetScroll();
    }
}
