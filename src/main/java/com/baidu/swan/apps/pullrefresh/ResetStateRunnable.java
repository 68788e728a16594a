/*
 * Resets the footer: it sets the pull view's reset flag to true, then moves the footer layout to
 * RESET, the same steps used on the header after a scroll.
 */
package com.baidu.swan.apps.pullrefresh;

/**
 *初始状态重置
 */
public class ResetStateRunnable implements Runnable{
    private final PullToRefreshBase pullToRefresh;
    public ResetStateRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }
    @Override
    public void run() {

        PullToRefreshBase.setResetFlag(this.pullToRefresh,true);
        PullToRefreshBase.getFooterLayout(this.pullToRefresh).setState(ILoadingLayout.State.RESET);
    }
}
