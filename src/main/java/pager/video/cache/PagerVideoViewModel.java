/*
 * Gives a screen per-source access to paging state by forwarding each call to the shared cache for
 * that source type. The ViewModel keeps no state of its own: every call goes through
 * forSourceType, which creates a cache on a miss, so data survives the ViewModel and is dropped
 * only by release. Calls should come from the main thread, as the cache lookup and the LiveData
 * updates require.
 */
package pager.video.cache;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;

import java.util.List;

public class PagerVideoViewModel extends ViewModel {

    /**
     * Like every lookup here, these may create an empty cache for a source never seen before.
     */
    private boolean isAppendEmpty(SourceType sourceType) {
        return PagerSourceCache.forSourceType(sourceType).isAppendEmpty();
    }

    private boolean isPageEmpty(SourceType sourceType) {
        return PagerSourceCache.forSourceType(sourceType).isPageEmpty();
    }

    public void observeTotalCount(SourceType sourceType, @NonNull LifecycleOwner owner, @NonNull Observer<Integer> observer) {
        PagerSourceCache.forSourceType(sourceType).observeTotalCount(owner, observer);
    }

    public void observePageData(SourceType sourceType, @NonNull LifecycleOwner owner, @NonNull Observer<PagerPageData> observer) {
        PagerSourceCache.forSourceType(sourceType).observePageData(owner, observer);
    }

    public String getCursor(SourceType sourceType) {
        return PagerSourceCache.forSourceType(sourceType).getCursor();
    }

    public boolean hasMore(SourceType sourceType) {
        return PagerSourceCache.forSourceType(sourceType).isHasMore();
    }

    /**
     * 获取已请求到的分页全部数据，当有追加数据时，返回所有的数据
     */
    public List<PagerDataItem> getPageItems(SourceType sourceType) {
        // Returns the live pageItems list, not a copy, so callers that modify it change the cached
        // page without notifying observers.
        PagerPageData currentPage = PagerSourceCache.forSourceType(sourceType).getPageData();
        if (currentPage != null) {
            // 总item
            return currentPage.getPageItems();
        }
        return null;
    }

    /**
     * True when nothing is cached, when no batch has arrived, or after clearData or removal of the
     * last item.
     */
    public boolean hasNoPage(SourceType sourceType) {
        return isPageEmpty(sourceType);
    }

    public void appendPage(SourceType sourceType, List<PagerDataItem> items) {
        // A null batch is dropped here, so the cache's first-batch branch never stores null
        // through this method; an empty list still goes through and, as a first batch, becomes the
        // page.
        if (items != null) {
            PagerSourceCache.forSourceType(sourceType).appendPage(items);
        }
    }

    public void setTotalCount(SourceType sourceType, int totalCount) {
        PagerSourceCache.forSourceType(sourceType).setTotalCount(totalCount);
    }

    public void removeItem(SourceType sourceType, int position) {
        PagerSourceCache.forSourceType(sourceType).removeItem(position);
    }

    public void clearData(SourceType sourceType) {
        PagerSourceCache.forSourceType(sourceType).clearData();
    }

    /**
     * Looking up before releasing may create a cache only to remove it again, which leaves the map
     * as it was.
     */
    public void release(SourceType sourceType) {
        PagerSourceCache.forSourceType(sourceType).release();
    }

    public void setHasMore(SourceType sourceType, boolean hasMore) {
        PagerSourceCache.forSourceType(sourceType).setHasMore(hasMore);
    }

    public void setCursor(SourceType sourceType, String cursor) {
        PagerSourceCache.forSourceType(sourceType).setCursor(cursor);
    }
}
