package com.baidu.baike.more;

import com.baidu.baike.base.ui.LoadingMoreListener;

/** The list's pending row came into view: the next page of the home is asked for. */
class IndexLoadMoreListener implements LoadingMoreListener {
    private final MainActivity activity;

    IndexLoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMoreData(boolean complete) {
        activity.dataLoader.loadMore();
    }
}
