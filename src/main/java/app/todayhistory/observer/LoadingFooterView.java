/*
 * Supplies a fixed footer view for a VSRecyclerView. The view is inflated once in the constructor
 * and returned by getView. Pull, listener, height, hide and refreshing calls are forwarded to
 * RefreshHeaderHelper with this footer as the target.
 */
package app.todayhistory.observer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

import app.widget.footer.RefreshHeaderHelper;

public class LoadingFooterView implements VSRecyclerView.RefreshFooter {
    public View footerView;

    public LoadingFooterView(@NonNull Context context) {
        inflateFooter(context);
    }

    private void inflateFooter(Context context) {
        // Inflated with no parent, so the layout root's own params are not applied; the next line
        // sets them explicitly to full width and content height.
        footerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_today_history_detail_footer, null, false);
        footerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public void onPullMove(float dx, float dy) {
        RefreshHeaderHelper.onPullMove(this, dx, dy);
    }

    /**
     * Status changes are ignored, so the footer does not react to state here.
     */
    @Override
    public void onStateChanged(int status) {
    }

    @Override
    public void setRefreshListener(VSRecyclerView.RefreshListener listener) {
        RefreshHeaderHelper.setRefreshListener(this, listener);
    }

    @Override
    public void setScrollListener(VSRecyclerView.ScrollListener listener) {
        RefreshHeaderHelper.setScrollListener(this, listener);
    }

    @Override
    public int getRefreshHeight() {
        return RefreshHeaderHelper.getRefreshHeight(this);
    }

    @Override
    public void hideHeader() {
        RefreshHeaderHelper.hideHeader(this);
    }

    @Override
    public boolean isRefreshing() {
        return RefreshHeaderHelper.isRefreshing(this);
    }

}
