package com.baidu.baike.base.ui;

/**
 * Told by an endless list adapter that its last row came into view: the next page is wanted.
 */
public interface LoadingMoreListener {
    void loadMoreData(boolean complete);
}
