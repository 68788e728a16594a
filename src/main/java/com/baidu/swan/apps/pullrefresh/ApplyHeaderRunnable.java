/*
 * Re-applies the header's current settings: run() reads the header layout's config through
 * PullToRefreshBase and hands it back to applyHeader.
 */
package com.baidu.swan.apps.pullrefresh;

public class ApplyHeaderRunnable implements Runnable{
    private final PullToRefreshBase pullToRefresh;
    public ApplyHeaderRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void run() {
        this.pullToRefresh.applyHeader(PullToRefreshBase.getHeaderLayout(this.pullToRefresh).getHeaderConfig());
    }
}
