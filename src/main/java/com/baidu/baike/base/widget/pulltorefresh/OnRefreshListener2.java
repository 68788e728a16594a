package com.baidu.baike.base.widget.pulltorefresh;

import android.view.View;

/**
 * Told when a pull-to-refresh list is pulled down at its start or up at its end.
 */
public interface OnRefreshListener2<V extends View> {
    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
