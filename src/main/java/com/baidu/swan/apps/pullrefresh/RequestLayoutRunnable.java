/*
 * Wraps requestLayout on the pull view in a Runnable, so a new layout pass can be queued rather
 * than requested inline.
 */
package com.baidu.swan.apps.pullrefresh;

public class RequestLayoutRunnable implements Runnable {

    private final PullToRefreshBase pullToRefresh;

    public RequestLayoutRunnable(PullToRefreshBase pullToRefresh){
        this.pullToRefresh = pullToRefresh;
    }
    @Override
    public void run() {
        this.pullToRefresh.requestLayout();
    }
}
