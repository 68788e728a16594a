/*
 * Scrolls the pull view to show the header at its refreshing height, clearing the pulling flag
 * before the scroll starts.
 */
package com.baidu.swan.apps.pullrefresh;

public class ScrollToHeaderRunnable implements Runnable {
    private final PullToRefreshBase pullToRefresh;
    private final boolean smooth;
    public ScrollToHeaderRunnable(PullToRefreshBase pullToRefreshBase,boolean smooth){
        this.pullToRefresh = pullToRefreshBase;
        this.smooth = smooth;
    }
    @Override
    public void run() {
        // The target is the negated refreshing height, so a height of 60 gives -60.
        int count = -PullToRefreshBase.getHeaderLayout(this.pullToRefresh).getRefreshingHeight();
        // A smooth scroll takes 300; otherwise 0 makes it jump at once.
        int duration = this.smooth ? 300 : 0;
        PullToRefreshBase.setPullingFlag(this.pullToRefresh,false);
        PullToRefreshBase.smoothScrollTo(this.pullToRefresh,count, duration);
    }
}
