/*
 * Keeps one paging cache per source type in a static map, creating it on first lookup. Each cache
 * merges incoming item batches into a LiveData-held page, drops items already loaded, and
 * publishes the page so lifecycle-bound observers refresh. The total count is published the same
 * way, while cursor and hasMore are plain fields read by the paging caller. release empties the
 * page and removes the cache from the map, so the next lookup builds a new one.
 */
package pager.video.cache;

import android.util.ArrayMap;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PagerSourceCache {

    /**
     * Static, so caches outlive any single screen or ViewModel; it is created lazily in
     * forSourceType and shrinks only through release.
     */
    public static ArrayMap<SourceType, PagerSourceCache> instances;

    public SourceType sourceType;
    public MutableLiveData<PagerPageData> pageData;

    public MutableLiveData<Integer> totalCount;

    public String cursor;

    public boolean hasMore;

    /**
     * Returns the existing cache for type, or creates and registers one; ArrayMap is not
     * synchronized, so lookups stay on the main thread.
     */
    @MainThread
    public static PagerSourceCache forSourceType(SourceType type) {
        if (instances == null) {
            instances = new ArrayMap<>();
        }

        PagerSourceCache cache = instances.get(type);

        if (cache == null) {
            cache = new PagerSourceCache(type);
            instances.put(type, cache);
        }

        return cache;
    }

    public PagerSourceCache(SourceType type) {
        sourceType = type;
        pageData = new MutableLiveData<>();
        totalCount = new MutableLiveData<>();
    }

    /**
     * 合并新数据并去重
     */
    private void mergeItems(List<PagerDataItem> source, List<PagerDataItem> into) {
        // The first set entries are the distinct items of source, counted before into is added.
        // Example: source [A,B], into [B,C] gives set [A,B,C], and subList(2)
        // leaves into as [C].
        Set<PagerDataItem> set = new LinkedHashSet<>(source.size() + into.size());
        set.addAll(source);
        int offset = set.size();
        set.addAll(into);

        List<PagerDataItem> result = new ArrayList<>(set);
        // into is overwritten with only the items it adds beyond source, in its original order,
        // and repeats within into itself are dropped as well.
        into.clear();
        into.addAll(result.subList(offset, result.size()));
    }

    /**
     * 排除新数据中已有的重复数据
     */
    private void removeDuplicates(List<PagerDataItem> source, List<PagerDataItem> into) {
        // Keeps the items of into that source lacks, in order; unlike mergeItems, repeats inside
        // into are kept. contains uses equals, so each check scans source linearly.
        List<PagerDataItem> result = new ArrayList<>(into.size());

        for (PagerDataItem widget : into) {
            if (!source.contains(widget)) {
                result.add(widget);
            }
        }
        into.clear();
        into.addAll(result);
    }

    public int getTotalCount() {
        // Returns 0 before any count has been set.
        Integer count = totalCount.getValue();
        return count != null ? count : 0;
    }

    public String getCursor() {
        return cursor;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public PagerPageData getPageData() {
        return pageData.getValue();
    }

    public boolean isAppendEmpty() {
        PagerPageData currentPage = getPageData();
        return currentPage == null || currentPage.appendedItems == null || currentPage.appendedItems.size() == 0;
    }

    public boolean isPageEmpty() {
        PagerPageData currentPage = getPageData();
        return currentPage == null || currentPage.pageItems == null || currentPage.pageItems.size() == 0;
    }

    public void appendPage(List<PagerDataItem> items) {
        PagerPageData currentPage = pageData.getValue();
        if (currentPage == null) {
            currentPage = new PagerPageData();
        }

        // The first batch becomes pageItems itself, with no copy, and no appended batch is
        // recorded; a null batch here leaves pageItems null.
        if (null == currentPage.pageItems) {
            // 总item
            currentPage.pageItems = items;
            currentPage.appendedItems = null;
        } else if (items != null && items.size() > 0) {
            // mergeItems trims items in place to the entries new to pageItems: loaded [A,B] plus
            // [B,C] leaves items as [C], so pageItems becomes [A,B,C] and [C] is the appended
            // batch. An empty or null later batch leaves both lists unchanged but still
            // republishes.
            mergeItems(currentPage.pageItems, items);
            currentPage.pageItems.addAll(items);

            // 新增item
            currentPage.appendedItems = items;
        }

        // setValue on MutableLiveData must run on the main thread; it republishes the same page
        // object, so observers read the updated lists.
        pageData.setValue(currentPage);
    }

    public void observePageData(@NonNull LifecycleOwner owner, @NonNull Observer<PagerPageData> observer) {
        pageData.observe(owner, observer);
    }

    public void setTotalCount(int count) {
        totalCount.setValue(count);
    }

    public void clearData() {
        // Empties the lists in place without calling setValue, so observers are not notified; the
        // now-null pageItems makes the next appendPage start over as a first batch.
        PagerPageData currentPage = getPageData();
        if (currentPage != null) {
            currentPage.clear();
        }
    }

    public void observeTotalCount(@NonNull LifecycleOwner owner, @NonNull Observer<Integer> observer) {
        totalCount.observe(owner, observer);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void removeItem(int position) {
        PagerPageData currentPage = pageData.getValue();
        if (currentPage == null) {
            return;
        }
        // Indices at or past the size are ignored. appendedItems is emptied, so observers reading
        // it after a removal see no new batch.
        if (currentPage.pageItems != null && currentPage.pageItems.size() > position) {
            currentPage.pageItems.remove(position);
            if (currentPage.appendedItems != null) {
                currentPage.appendedItems.clear();
            }

            pageData.setValue(currentPage);
        }
    }

    /**
     * Observers of the old LiveData stay attached to this instance; a later forSourceType for the
     * same type returns a fresh cache with no data, cursor or count.
     */
    public void release() {
        clearData();

        if (instances != null) {
            instances.remove(sourceType);
        }

    }
}
