/*
 * Static helpers for a RefreshFooter. hideHeader sets its footer view to GONE; the rest do nothing
 * or return fixed values: refresh height 0 and not refreshing.
 */
package app.widget.footer;

import android.view.View;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public final class RefreshHeaderHelper {

    public static void hideHeader(VSRecyclerView.RefreshFooter adapter) {
        // GONE, so the footer also takes no layout space.
        adapter.getFooterView().setVisibility(View.GONE);
    }

    /**
     * Always 0, whatever adapter is passed.
     */
    public static int getRefreshHeight(VSRecyclerView.RefreshFooter adapter) {
        return 0;
    }

    public static void onPullMove(VSRecyclerView.RefreshFooter adapter, float dx, float dy) {
        // 默认空实现
    }

    public static void setScrollListener(VSRecyclerView.RefreshFooter adapter, VSRecyclerView.PullRefreshListener listener) {
        // 默认空实现
    }

    public static void setRefreshListener(VSRecyclerView.RefreshFooter adapter, VSRecyclerView.OnRefreshCompleteListener listener) {
        // 默认空实现
    }

    /**
     * Always false, so callers never see a refresh in progress.
     */
    public static boolean isRefreshing(VSRecyclerView.RefreshFooter adapter) {
        return false;
    }
    
}
