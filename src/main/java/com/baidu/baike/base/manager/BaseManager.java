package com.baidu.baike.base.manager;

import android.net.Uri;

import com.baidu.baike.base.request.ImageLoaderInit;
import com.baidu.baike.base.request.TypedJsonRequest;

/**
 * The paging request manager of a loading screen: the first page through getRequest, the pages
 * after it through getLoadMoreRequest, counted in mPageNum (from 1).
 */
public abstract class BaseManager {
    /** How many items one page holds. */
    protected static final int PAGE_SIZE = 15;

    protected int mPageNum = 1;

    protected abstract TypedJsonRequest getRequest();

    protected abstract TypedJsonRequest getLoadMoreRequest();

    /** Asks for the first page again. */
    public void getData() {
        mPageNum = 1;
        ImageLoaderInit.getInstance().add(getRequest());
    }

    /** Asks for the page after the last one. */
    public void loadMore() {
        mPageNum++;
        ImageLoaderInit.getInstance().add(getLoadMoreRequest());
    }

    /** A full page may have a next one; a shorter page is the last. */
    public boolean hasMoreData(int pageSize) {
        return pageSize >= PAGE_SIZE;
    }

    /** key1, value1, key2, value2... as a query string, each value encoded. */
    protected String linkParams(String... keysAndValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = keysAndValues[i + 1];
            sb.append(keysAndValues[i]).append('=').append(Uri.encode(value == null ? "" : value));
        }
        return sb.toString();
    }
}
