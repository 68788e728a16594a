/*
 * Wraps a call to the refresh listener's onPull, passing the pull view itself, so the notice can
 * be queued as a Runnable.
 */
package com.baidu.swan.apps.pullrefresh;

public class NotifyPullRunnable implements Runnable{
    private final PullToRefreshBase pullToRefresh;

    public NotifyPullRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void run() {
        PullToRefreshBase.getRefreshListener(this.pullToRefresh).onPull(pullToRefresh);
    }
}
