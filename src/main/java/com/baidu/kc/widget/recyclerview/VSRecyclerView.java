package com.baidu.kc.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.footer.LoadMoreFooter;
import app.widget.footer.PullRefreshHeader;

/**
 * A RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped:
 * row 0 is the refresh header, the views of addHeaderView follow it and, while loading more is
 * enabled, the last row is the footer.
 * Pulling down at the top drags the header; releasing past its threshold refreshes. Scrolling to
 * within loadMoreTrigger rows of the end loads more while there is more.
 * <p>
 * Header states: 0 pulling, 1 release to refresh, 2 done, 3 refreshing. Footer states: 2 more to
 * load, 3 loading, 4 no more, 5 error.
 */
public class VSRecyclerView extends RecyclerView {
    public static final int HEADER_REFRESHING = 3;
    public static final int FOOTER_MORE = 2;
    public static final int FOOTER_LOADING = 3;
    public static final int FOOTER_NO_MORE = 4;
    public static final int FOOTER_ERROR = 5;
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    /** Header view i of addHeaderView has the view type TYPE_HEADER_BASE + i. */
    private static final int TYPE_HEADER_BASE = -20000;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private ItemTypeChecker wrapAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private GridLayoutManager.SpanSizeLookup spanSizeProvider;
    private PullRefreshListener loadingListener;
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean hasMore = true;
    private boolean isLoadingData;
    private int loadMoreTrigger = 1;
    private float lastY = -1;
    private AppBarLayout appBarLayout;
    private AppBarOffsetListener appBarOffsetListener;

    public VSRecyclerView(Context context) {
        this(context, null);
    }

    public VSRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRefreshHeader(new PullRefreshHeader(context));
        setRefreshFooter(new LoadMoreFooter(context));
    }

    public void setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        header.setRefreshListener(new OnRefreshCompleteListener() {
            @Override
            public void complete() {
                isLoadingData = false;
            }
        });
        notifyWrapper();
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        footer.setLoadMoreListener(loadingListener);
        footer.setState(hasMore ? FOOTER_MORE : FOOTER_NO_MORE);
        notifyWrapper();
    }

    public RefreshFooter getRefreshFooter() {
        return refreshFooter;
    }

    public void setLoadingListener(PullRefreshListener listener) {
        loadingListener = listener;
        refreshFooter.setLoadMoreListener(listener);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        notifyWrapper();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        notifyWrapper();
    }

    /** Loading starts once the last visible row is within this many rows of the end. */
    public void setLoadMoreTrigger(int rows) {
        loadMoreTrigger = Math.max(1, rows);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        refreshFooter.setState(hasMore ? FOOTER_MORE : FOOTER_NO_MORE);
    }

    /** Ends a refresh: the header shows it is done and folds away. */
    public void refreshComplete() {
        refreshHeader.beginRefresh();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        refreshFooter.setState(hasMore ? FOOTER_MORE : FOOTER_NO_MORE);
    }

    /** The footer offers a retry, which loads more again. */
    public void loadMoreError() {
        isLoadingData = false;
        refreshFooter.setState(FOOTER_ERROR);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new ItemTypeChecker(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** The adapter given to setAdapter, not its wrapper. */
    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup given = grid.getSpanSizeLookup();
            spanSizeProvider = given instanceof HeaderAwareSpanSizeLookup ? null : given;
            grid.setSpanSizeLookup(new HeaderAwareSpanSizeLookup(this, grid));
        }
        super.setLayoutManager(layout);
    }

    public boolean isHeaderOrFooter(int position) {
        return wrapAdapter != null && (wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position));
    }

    /** Adds a view as a fixed row after the refresh header, above the data rows. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapper();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            notifyWrapper();
        }
    }

    public boolean hasHeaderView(View view) {
        return view != null && headerViews.contains(view);
    }

    public boolean isFullSpanPosition(int position) {
        return isHeaderOrFooter(position);
    }

    /** The position in the given adapter of a row of this view. */
    public int toDataPosition(int position) {
        return ItemTypeChecker.toRealPosition(wrapAdapter, position);
    }

    public int getRealPosition(int position) {
        return toDataPosition(position);
    }

    public static GridLayoutManager.SpanSizeLookup getSpanSizeProvider(VSRecyclerView view) {
        return view.spanSizeProvider;
    }

    public static ItemTypeChecker getItemTypeChecker(VSRecyclerView view) {
        return view.wrapAdapter;
    }

    public static void setAppBarState(VSRecyclerView view, AppBarStateChangeListener.State state) {
        view.appBarState = state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            CoordinatorLayout coordinator = (CoordinatorLayout) parent;
            for (int i = 0; i < coordinator.getChildCount(); i++) {
                if (coordinator.getChildAt(i) instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) coordinator.getChildAt(i);
                    appBarOffsetListener = new AppBarOffsetListener(this);
                    appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
            appBarLayout = null;
            appBarOffsetListener = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPullRefresh()) {
                    refreshHeader.onPull(0, deltaY);
                    if (refreshHeader.getHeaderHeight() > 0 && refreshHeader.getState() < HEADER_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPullRefresh() && refreshHeader.tryStartRefresh() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layout = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled
                || !hasMore || layout == null || refreshHeader.getState() >= HEADER_REFRESHING) {
            return;
        }
        int last = lastVisiblePosition(layout);
        int count = layout.getItemCount();
        if (layout.getChildCount() > 0 && count > layout.getChildCount() && last >= count - 1 - loadMoreTrigger) {
            isLoadingData = true;
            refreshFooter.setState(FOOTER_LOADING);
            loadingListener.onLoadMore();
        }
    }

    private boolean canPullRefresh() {
        return pullRefreshEnabled && appBarState == AppBarStateChangeListener.State.EXPANDED
                && refreshHeader.getHeaderView().getParent() != null;
    }

    private static int lastVisiblePosition(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        }
        if (layout instanceof StaggeredGridLayoutManager) {
            int max = -1;
            for (int p : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The wrapper of the given adapter: it adds the refresh header and the footer rows and tells
     * them from the data rows.
     */
    public class ItemTypeChecker extends Adapter<ViewHolder> {
        public final Adapter adapter;

        public ItemTypeChecker(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + offset(), to + offset());
                }
            });
        }

        /** The data position of a row, or -1 for the header and footer rows. */
        public static int toRealPosition(ItemTypeChecker checker, int position) {
            if (checker == null) {
                return position;
            }
            if (checker.isHeader(position) || checker.isFooter(position)) {
                return -1;
            }
            return position - checker.offset();
        }

        /**
         * The rows before the data: the refresh header, while pull-to-refresh is on, and the
         * header views.
         */
        public int offset() {
            return refreshRows() + headerViews.size();
        }

        private int refreshRows() {
            return pullRefreshEnabled ? 1 : 0;
        }

        public boolean isRefreshHeader(int position) {
            return pullRefreshEnabled && position == 0;
        }

        public boolean isHeader(int position) {
            return position < offset();
        }

        public boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + offset() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                return TYPE_HEADER_BASE + position - refreshRows();
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return isHeaderOrFooter(position) ? NO_ID : adapter.getItemId(position - offset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(detach(refreshHeader.getHeaderView()));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(refreshFooter.getFooterView()));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new FixedHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isHeaderOrFooter(position)) {
                adapter.onBindViewHolder(holder, position - offset());
            }
        }

        /** A full bind without payloads, a partial one with them. */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isHeaderOrFooter(position)) {
                return;
            }
            if (payloads.isEmpty()) {
                adapter.onBindViewHolder(holder, position - offset());
            } else {
                adapter.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    /** The holder of the header and footer rows. */
    public static class FixedHolder extends ViewHolder {
        public FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Told when the refresh header has folded away after a refresh. */
    public interface OnRefreshCompleteListener {
        void complete();
    }

    public interface RefreshCompleteListener extends OnRefreshCompleteListener {
    }

    public interface RefreshListener extends OnRefreshCompleteListener {
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** What the screen does on a refresh and on loading more. */
    public interface PullRefreshListener extends OnLoadMoreListener {
        void onRefresh();
    }

    public interface ScrollListener extends PullRefreshListener {
    }

    /**
     * The refresh header row. The headers name some methods differently; each name falls back on
     * the other, so a header implements one of each pair.
     */
    public interface RefreshHeader {
        int getHeaderHeight();

        int getState();

        void setState(int state);

        default View getHeaderView() {
            return getView();
        }

        default View getView() {
            return getHeaderView();
        }

        /** The finger moved by dx, dy. */
        default void onPull(float dx, float dy) {
            moveHeader(dx, dy);
        }

        default void moveHeader(float dx, float dy) {
            onPull(dx, dy);
        }

        /** The finger is up: true when that starts a refresh. */
        default boolean tryStartRefresh() {
            return tryRefresh();
        }

        default boolean tryRefresh() {
            return checkRefreshTrigger();
        }

        default boolean checkRefreshTrigger() {
            return tryStartRefresh();
        }

        /** The refresh is done: the header folds away. */
        default void beginRefresh() {
            finishRefresh();
        }

        default void finishRefresh() {
            beginRefresh();
        }

        default void setRefreshListener(OnRefreshCompleteListener listener) {
            setCompleteListener(listener);
        }

        default void setCompleteListener(OnRefreshCompleteListener listener) {
            setRefreshListener(listener);
        }
    }

    public interface IRefreshHeader extends RefreshHeader {
        void setRefreshListener(RefreshCompleteListener listener);

        @Override
        default void setRefreshListener(OnRefreshCompleteListener listener) {
            setRefreshListener((RefreshCompleteListener) listener::complete);
        }
    }

    /**
     * The footer row. As with the header, some methods go by two names. The pull callbacks are
     * there for the footers that take part in a pull; the list itself leaves them alone.
     */
    public interface RefreshFooter {
        default View getFooterView() {
            return getView();
        }

        default View getView() {
            return getFooterView();
        }

        default void setState(int state) {
            onStateChanged(state);
        }

        default void onStateChanged(int state) {
        }

        default void setLoadMoreListener(PullRefreshListener listener) {
            setOnLoadMoreListener(listener);
        }

        default void setOnLoadMoreListener(OnLoadMoreListener listener) {
        }

        default void onPullMove(float dx, float dy) {
        }

        default int getRefreshHeight() {
            return 0;
        }

        default void setRefreshListener(RefreshListener listener) {
        }

        default void setScrollListener(ScrollListener listener) {
        }

        default boolean isRefreshing() {
            return false;
        }

        default void hideHeader() {
        }
    }

    public interface Footer extends RefreshFooter {
    }

    public interface FooterView extends RefreshFooter {
    }
}
