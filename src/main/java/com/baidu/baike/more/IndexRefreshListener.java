package com.baidu.baike.more;

import android.widget.ListView;

import com.baidu.baike.base.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.baike.base.widget.pulltorefresh.OnRefreshListener2;

/** Pulling the home down loads it again from the first page; pulling up loads the next. */
class IndexRefreshListener implements OnRefreshListener2<ListView> {
    private final MainActivity activity;

    IndexRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadIndex();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.dataLoader.loadMore();
    }
}
