/*
 * Wraps a call to the refresh listener's onRefresh, passing the pull view itself, so the notice
 * can be queued as a Runnable.
 */
package com.baidu.swan.apps.pullrefresh;

public class NotifyRefreshRunnable implements Runnable{
    private final PullToRefreshBase pullToRefresh;

    public NotifyRefreshRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void run() {
        PullToRefreshBase.getRefreshListener(this.pullToRefresh).onRefresh(pullToRefresh);
    }
}
