/*
 * Holds the paged item lists for one source: pageItems collects everything loaded so far, and
 * appendedItems holds only the batch added last.
 */
package pager.video.cache;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;

import java.util.List;

public class PagerPageData {
    /*
     * 已加载的全部数据
     * */
    public List<PagerDataItem> pageItems;
    /*
     * 新增数据为集合
     * */
    public List<PagerDataItem> appendedItems;

    /**
     * Empties each list in place before dropping the reference, so any other holder of the same
     * list also sees it emptied.
     */
    public void clear() {
        if (null != pageItems) {
            pageItems.clear();
            pageItems = null;
        }

        if (null != appendedItems) {
            appendedItems.clear();
            appendedItems = null;
        }
    }

    public List<PagerDataItem> getAppendedItems() {
        return appendedItems;
    }

    public List<PagerDataItem> getPageItems() {
        return pageItems;
    }
}
