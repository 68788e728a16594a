/*
 * Forwards the list's pull-to-refresh gesture to the fragment's first-page reload and its
 * load-more event to the fragment's next-page load, logging each call.
 */
package com.baidu.eureka.page.play.pagervideo;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

import player.core.PlayerLog;

public class LoadingListener implements VSRecyclerView.PullRefreshListener {
    private final EurekaVideoListFragment fragment;

    public LoadingListener(EurekaVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        PlayerLog.log("onRefresh()...");
        fragment.loadData();
    }

    @Override
    public void onLoadMore() {
        PlayerLog.log("onLoadMore()...");
        EurekaVideoListFragment.triggerLoadMore(fragment);
    }
}
