/*
 * Puts the pull view into refreshing: prepareRefreshing runs first, then the view scrolls to the
 * negated header refreshing height, smoothly or at once.
 */
package com.baidu.swan.apps.pullrefresh;

public class ScrollToRefreshingRunnable implements Runnable {
    private final PullToRefreshBase pullToRefresh;
    private final boolean smooth;
    private final Runnable callback;
    public ScrollToRefreshingRunnable(PullToRefreshBase pullToRefresh
            , boolean smooth, Runnable callback){
        this.pullToRefresh = pullToRefresh;
        this.smooth = smooth;
        this.callback =callback ;
    }

    @Override
    public void run() {
        // With a refreshing height of 80, count is -80 and duration is 300 when smooth.
        int count = -PullToRefreshBase.getHeaderLayout(this.pullToRefresh).getRefreshingHeight();
        int duration = this.smooth ? 300 : 0;
        this.pullToRefresh.prepareRefreshing();
        PullToRefreshBase.smoothScrollTo(this.pullToRefresh,count,duration);
        // A null callback is skipped; otherwise it is posted to the view, so it runs after this
        // runnable returns.
        if(this.callback != null){
            this.pullToRefresh.post(this.callback);
        }

    }
}
