/*
 * Runs once a smooth scroll's delay is over: it sets the reset flag on that scroll's pull view and
 * then puts the header layout into the RESET state.
 */
package com.baidu.swan.apps.pullrefresh;

public class  ResetStateAfterScrollRunnable implements Runnable {

    private final SmoothScrollRunnable smoothScrollRunnable;

    public ResetStateAfterScrollRunnable(SmoothScrollRunnable smoothScrollRunnable)
    {
        this.smoothScrollRunnable = smoothScrollRunnable;
    }
    @Override
    public void run() {
        // The view is reached through the package-visible field of SmoothScrollRunnable.
        PullToRefreshBase.setResetFlag(this.smoothScrollRunnable.pullToRefresh,true);
        PullToRefreshBase.getHeaderLayout(this.smoothScrollRunnable.pullToRefresh).setState(ILoadingLayout.State.RESET);
    }
}
