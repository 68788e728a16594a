/*
 * Shows a two-column grid of video cards for the home feed or for a user's video list, and
 * implements FeedView so a FeedPresenter can push results back in. onCreate reads the source type
 * and UI config from the arguments, and onCreateContent builds the RecyclerView, adapters,
 * presenter and view model observers. Network results go into the PagerVideoViewModel first. The
 * adapter is rebuilt as dataItems (the leading items, such as a draft card) followed by the view
 * model's page items. itemCount tracks how many rows come before the first video, so scrolling and
 * the video adapter can offset by it.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.framework.base.BaseLayoutManager;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.PersonalVideoListV1;
import com.baidu.kc.network.Video;
import com.baidu.kc.network.VideoFeedV1;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.video.feed.FeedPresenter;
import app.video.feed.FeedView;
import app.video.feed.VideoListIndexObserver;
import app.video.feed.VideoListItemObserver;
import app.pager.listeners.UploadItemAdapter;
import app.pager.listeners.VideoListAdapter;
import pager.video.cache.PagerPageData;
import pager.video.cache.PagerPageInfo;
import pager.video.cache.PagerVideoViewModel;
import app.widget.footer.PullRefreshHeader;
import app.ui.base.TitleBarFragment;
import app.player.clarity.DensityUtil;
import player.core.PlayerLog;
import app.rxbus.RxBus;
import app.widget.footer.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表页
 */
public class EurekaVideoListFragment extends TitleBarFragment implements FeedView {
    /**
     * Argument holding a serializable SourceType; newInstanceWithConfig always writes it.
     */
    public static final String KEY_SOURCE_TAG = "source_tag";

    /**
     * Argument holding a parcelable VideoListUiConfig; it is omitted when the config is null, as
     * it is for HOME from newInstanceWithDefaults.
     */
    public static final String KEY_UI_CONFIG = "ui_config";

    /**
     * 名人id
     */
    public static final String KEY_CELEBRITY_ID = "celebrity_id";

    /**
     * 是否是本人的页面
     */
    public static final String KEY_IS_SELF = "is_self";

    /**
     * Bound from the layout returned by initPresenter; refreshData and releaseResources check it
     * for null because they can run outside the view's lifetime.
     */
    @BindView(R.id.list_view)
    public VSRecyclerView mRecyclerView;

    public VSRecyclerAdapter<PagerDataItem> adapter;

    /**
     * Chooses the presenter calls and the view model bucket; onCreate rewrites USER to TA when the
     * page is not the user's own.
     */
    public SourceType sourceType = SourceType.HOME;

    /**
     * Start time of the current visible, resumed period, or 0 when the page is paused or hidden.
     */
    public long lastResumeTime2;

    public boolean userVisible;

    public VideoListAdapter videoAdapter;

    public PagerVideoViewModel viewModel;

    public VideoListUiConfig uiConfig;

    /**
     * Only stored here; the method that would use it has an empty body.
     */
    public boolean pendingRefresh;

    public FeedPresenter presenter2;

    /**
     * header的个数
     */
    public int itemCount = 0;

    /**
     * Stays -1 only if the fragment has no arguments; otherwise onCreate reads it with a default
     * of 0.
     */
    public int celebrityId = -1;

    /**
     * 是否是本人的页面
     */
    public boolean isSelf;

    /**
     * 标志位，当首次进入且有旧数据时为true，之后便为false
     */
    public boolean awaitingFirstLoad = false;

    /**
     * 列表顶部的数据项
     */
    public List<PagerDataItem> dataItems = new ArrayList<PagerDataItem>();

    /**
     * 当前页面是否可展示
     */
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
        refreshVisibility();
    }

    private void refreshVisibility() {
    }

    /**
     * 设置当前视频列表是否可见
     */
    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public void onPageReady() {

    }

    /**
     * Starts a first-page load for the current source. When fromError is true, it also scrolls to
     * the top and sets the refresh header state first; that requires the view to exist. A missing
     * presenter makes this a no-op apart from the USER/TA checks.
     */
    public void refreshData(boolean fromError) {
        if (fromError) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
                mRecyclerView.getRefreshHeader().setState(3);
            }
        }

        switch (sourceType) {
            case HOME:
                if (null != presenter2) {
                    presenter2.refreshHome();
                }
                break;
            case USER:
                if (null != presenter2) {
                    presenter2.refreshUserList(celebrityId);
                }

                // Only the user's own page with titles shown also reloads the initial data,
                // matching the draft adapter registration in onCreateContent.
                if (isSelf && (uiConfig != null && uiConfig.showTitle)) {
                    if (null != presenter2) {
                        presenter2.loadInitialData();
                    }
                }
                break;
            case TA:
                if (null != presenter2) {
                    presenter2.refreshUserList(celebrityId);
                }
                break;
            default:
                PlayerLog.log("refreshData sourceTag error...");
                break;
        }
    }

    /**
     * Reads the arguments before the view is built, because onCreateContent depends on sourceType,
     * uiConfig, celebrityId and isSelf.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceType = (SourceType) getArguments().getSerializable(KEY_SOURCE_TAG);
            uiConfig = getArguments().getParcelable(KEY_UI_CONFIG);

            celebrityId = getArguments().getInt(KEY_CELEBRITY_ID, 0);
            isSelf = getArguments().getBoolean(KEY_IS_SELF, false);

            // Viewing someone else's USER page is treated as TA. The config is changed in place so
            // that titles and play counts are hidden, as in the TA defaults.
            if (sourceType == SourceType.USER && !isSelf) {
                sourceType = SourceType.TA;
                if (uiConfig != null) {
                    uiConfig.showTitle = false;
                    uiConfig.showPlayCount = false;
                }
            }
        }
    }

    @Override
    public int initPresenter() {
        return R.layout.fragment_eureka_video_list;
    }


    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reloads the first page and shows the loading view; the error view click below does the same.
     */
    @Override
    public void onEmptyViewClicked() {
        loadData();
        showLoadingView();
    }

    @Override
    public void onErrorViewClicked() {
        loadData();
        showLoadingView();
    }

    /**
     * Pause and resume only affect the timer while the page is visible to the user.
     */
    @Override
    public void onStatPause() {
        super.onStatPause();
        if (userVisible) {
            clearResumeTime();
        }
    }

    @Override
    public void onStatResume() {
        super.onStatResume();
        if (userVisible) {
            markResumeTime();
        }
    }

    /**
     * Drops this source's data in the view model, detaches the pull/load listener and unregisters
     * from RxBus, undoing the setup in onCreateContent.
     */
    @Override
    public void releaseResources() {
        if (null != viewModel) {
            viewModel.release(sourceType);
        }

        if (null != mRecyclerView) {
            mRecyclerView.setLoadingListener(null);
        }

        RxBus.getInstance().unregister(this);
    }

    public void markResumeTime() {
        lastResumeTime2 = System.currentTimeMillis();
    }

    /**
     * Resets the timer to 0; calling it again when it is already 0 leaves it unchanged.
     */
    public void clearResumeTime() {
        if (lastResumeTime2 != 0) {
            lastResumeTime2 = 0;
        }
    }

    /**
     * Item decoration for the grid that spaces cards only, leaving the VSRecyclerView header and
     * footer rows with default offsets.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int bottomSpacing;
        public int sideSpacing;
        public int spanCount;
        public int topSpacing;

        public GridSpacingDecoration(int spanCount, int topSpacing, int bottomSpacing, int sideSpacing) {
            this.spanCount = spanCount;
            this.bottomSpacing = topSpacing;
            this.topSpacing = bottomSpacing;
            this.sideSpacing = sideSpacing;
        }

        /**
         * Does nothing for parents that are not VSRecyclerView. Adapter positions are converted to
         * data positions, so header rows do not shift the column math.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent instanceof VSRecyclerView) {
                VSRecyclerView vsp = (VSRecyclerView) parent;
                int pos = vsp.getChildAdapterPosition(view);
                if (pos != RecyclerView.NO_POSITION && !vsp.isHeaderOrFooter(pos)) {
                    int index = vsp.toDataPosition(pos);
                    // With spanCount 2, index 0 is column 0: its left is sideSpacing and its right
                    // is half of bottomSpacing. Index 1 is column 1: its left is half and its
                    // right is sideSpacing. Only indexes 0 and 1 get the top offset.
                    int myColumn = index % spanCount;

                    if (index < spanCount) {
                        outRect.top = topSpacing;
                    }

                    outRect.bottom = bottomSpacing;

                    if (myColumn > 0) {
                        outRect.left = (bottomSpacing / 2);
                    } else {
                        outRect.left = sideSpacing;
                    }

                    if (myColumn < (spanCount - 1)) {
                        outRect.right = (bottomSpacing / 2);
                    } else {
                        outRect.right = sideSpacing;
                    }
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        }
    }

    /**
     * Visibility changes start or stop the timer directly, without waiting for a resume or pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            lastResumeTime2 = System.currentTimeMillis();
            userVisible = true;
        } else {
            userVisible = false;
            clearResumeTime();
        }
        refreshVisibility();
    }


    public static EurekaVideoListFragment newInstance(SourceType sourceTag) {
        return newInstanceWithDefaults(sourceTag, 0, false);
    }

    /**
     * USER and TA get a config with the author hidden, autoPlay on and marginTop 15, and differ
     * only in title and play count. Any other source gets a null config, which onCreateContent
     * treats as pull-refresh and load-more both enabled.
     */
    public static EurekaVideoListFragment newInstanceWithDefaults(final SourceType sourceTag, final int celebrityId,
            final boolean isSelf) {
        VideoListUiConfig uiConfig = null;
        if (sourceTag == SourceType.USER) {
            uiConfig = new VideoListUiConfig();
            uiConfig.showAuthor = false;
            uiConfig.autoPlay = true;
            uiConfig.showTitle = true;
            uiConfig.showPlayCount = true;
            uiConfig.marginTop = 15;
        } else if (sourceTag == SourceType.TA) {
            uiConfig = new VideoListUiConfig();
            uiConfig.showAuthor = false;
            uiConfig.autoPlay = true;
            uiConfig.showTitle = false;
            uiConfig.showPlayCount = false;
            uiConfig.marginTop = 15;
        }
        return newInstanceWithConfig(sourceTag, celebrityId, isSelf, uiConfig);
    }

    /**
     * Packs everything into arguments so that onCreate can read them back.
     */
    public static EurekaVideoListFragment newInstanceWithConfig(final SourceType sourceTag, final int celebrityId,
            final boolean isSelf, final VideoListUiConfig uiConfig) {
        final EurekaVideoListFragment fragment = new EurekaVideoListFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SOURCE_TAG, sourceTag);

        if (uiConfig != null) {
            bundle.putParcelable(KEY_UI_CONFIG, uiConfig);
        }

        bundle.putInt(KEY_CELEBRITY_ID, celebrityId);
        bundle.putBoolean(KEY_IS_SELF, isSelf);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters. The view model and presenter must exist before the listener and observers can
     * use them, and itemCount must be final before it is passed to videoAdapter.
     */
    @Override
    public void onCreateContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        setEmptyLayout(sourceType == SourceType.HOME ? R.layout.layout_video_list_loading_9_16 : R.layout.layout_video_list_loading_3_4);

        setErrorInfo(0, R.string.selsarix_empty, R.string.selsarix_empty_content_txt);

        // The view model is scoped to this fragment, so cached pages live in it per sourceType.
        viewModel = ViewModelProviders.of(this).get(PagerVideoViewModel.class);

        presenter2 = new FeedPresenter(this, viewModel);
        RxBus.getInstance().register(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(layoutManager.getSpanCount(), getTopSpacing(),
                getBottomSpacing(), getSideSpacing()));
        // The pull-refresh header counts as one leading row, so itemCount is incremented here and
        // again in refreshItemCount.
        if (uiConfig == null || uiConfig.showAuthor) {
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setRefreshHeader(new PullRefreshHeader(getContext()));
            itemCount++;
        } else {
            mRecyclerView.setPullRefreshEnabled(false);
        }
        mRecyclerView.setLoadingMoreEnabled(uiConfig == null || uiConfig.autoPlay);

        mRecyclerView.setLoadingListener(new LoadingListener(this));

        adapter = new VSRecyclerAdapter<>();
        mRecyclerView.setAdapter(adapter);
        // Load-more is triggered based on the span count of 2.
        mRecyclerView.setLoadMoreTrigger((int) layoutManager.getSpanCount());
        mRecyclerView.setHasMore(true);

        // Only the user's own USER page with titles shown can render "tplDraft" items and loads
        // initial data up front.
        if (sourceType == SourceType.USER && isSelf && uiConfig != null && uiConfig.showTitle) {
            adapter.register("tplDraft", new UploadItemAdapter());
            presenter2.loadInitialData();
        }

        // The video adapter is given itemCount so it can offset its positions by the leading rows.
        videoAdapter = new VideoListAdapter(sourceType, celebrityId);
        videoAdapter.setPosition(itemCount);
        adapter.register("tplVideo", videoAdapter);

        viewModel.observePageData(sourceType, this, new VideoListItemObserver(this));
        viewModel.observeTotalCount(sourceType, this, new
                VideoListIndexObserver(this));
        ((LoadMoreFooter) mRecyclerView.getRefreshFooter()).hintView.setBackgroundColor(Color.TRANSPARENT);
        // With no cached page, a fresh load starts behind the loading view; otherwise the cached
        // pages and hasMore flag are shown immediately.
        if (viewModel.hasNoPage(sourceType)) {
            awaitingFirstLoad = false;
            loadData();
            showLoadingView();
        } else {
            awaitingFirstLoad = true;
            mRecyclerView.setHasMore(viewModel.hasMore(sourceType));
            refreshAdapter();
        }
    }

    /**
     * Applies a page update from the view model. A non-empty appendedItems list is added at the
     * end and then cleared, so the same batch is not appended twice. Otherwise the whole list is
     * rebuilt from dataItems plus pageItems. A null pageData is ignored.
     */
    public void dispatchEvent(PagerPageData pageData) {
        if (awaitingFirstLoad) {
            awaitingFirstLoad = false;
            return;
        }
        if (pageData == null) {
            return;
        }
        if (pageData.getAppendedItems() != null && pageData.getAppendedItems().size() != 0) {
            adapter.appendItems(pageData.getAppendedItems());
            pageData.getAppendedItems().clear();
        } else {
            List<PagerDataItem> list = new ArrayList<>(dataItems);
            if (pageData.getPageItems() != null) {
                list.addAll(pageData.getPageItems());
            }
            adapter.replaceItems(list);
        }
    }

    /**
     * Takes a data index and offsets it past the leading rows; for example, index 3 with itemCount
     * 2 scrolls to position 5. A null index means the first video.
     */
    public void scrollToItem(Integer index) {
        if (index == null) {
            index = 0;
        }
        mRecyclerView.scrollToPosition(index + itemCount);
    }

    public void loadData() {
        refreshData(false);
    }

    /**
     * USER and TA both page through the user's list by celebrityId; HOME pages the home feed.
     */
    private void loadMore() {
        switch (sourceType) {
            case HOME:
                if (null != presenter2) {
                    presenter2.loadMoreHome();
                }
                break;
            case USER:
            case TA:
                if (null != presenter2) {
                    presenter2.loadMoreUserList(celebrityId);
                }
                break;
            default:
                PlayerLog.log("loadMoreData sourceTag error...");
                break;
        }
    }

    /**
     * Finishes the matching refresh or load-more animation before handling the result. A failed
     * refresh shows a toast, and a failed load-more shows the footer error.
     */
    @Override
    public void onHomeFeedResult(boolean refresh, VideoFeedV1 result, ErrorCode code) {
        if (refresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }

        if (code == ErrorCode.SUCCESS) {
            if (result != null) {
                mRecyclerView.setHasMore(result.hasMore == 1);
                viewModel.setHasMore(sourceType, result.hasMore == 1);

                final List<Video> viewList = result.list;

                // Old data is cleared on refresh only when the new page has videos, so an empty
                // refresh keeps the current list.
                if (viewList != null && viewList.size() > 0) {
                    if (refresh) {
                        viewModel.clearData(sourceType);
                    }

                    // feeds 有数据
                    viewModel.appendPage(sourceType, FeedPresenter.toPagerItems(result.list));
                }
            }
        } else if (refresh) {
            showShortToast(R.string.video_list_refresh_fail);
        } else {
            mRecyclerView.loadMoreError();
        }

        updateViewState(refresh, code);
    }

    /**
     * Same flow as onHomeFeedResult, but it reads videoList. A failed refresh turns off load-more
     * instead of showing a toast.
     */
    @Override
    public void onUserListResult(boolean refresh, PersonalVideoListV1 result, ErrorCode code) {
        if (refresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }

        if (code == ErrorCode.SUCCESS) {
            if (result != null) {
                mRecyclerView.setHasMore(result.hasMore == 1);

                viewModel.setHasMore(sourceType, result.hasMore == 1);

                final List<Video> viewList = result.videoList;

                if (viewList != null && viewList.size() > 0) {
                    if (refresh) {
                        viewModel.clearData(sourceType);
                    }

                    viewModel.appendPage(sourceType, FeedPresenter.toPagerItems(result.videoList));
                }
            }
        } else if (refresh) {
            mRecyclerView.setHasMore(false);
        } else {
            mRecyclerView.loadMoreError();
        }

        updateViewState(refresh, code);
    }

    /**
     * Returns 0 when the fragment has no context, so spacing computed then is zero.
     */
    private int dpToPx(int dp) {
        if (getContext() != null) {
            return DensityUtil.dpToPixels(getContext().getApplicationContext(), dp);
        }
        return 0;
    }

    /**
     * 15 dp by default, replaced by a nonzero value from the config when one is present.
     */
    private int getSideSpacing() {
        int ptWidth = 15;
        if (uiConfig != null && uiConfig.spanCount != 0) {
            ptWidth = uiConfig.spanCount;
        }
        return dpToPx(ptWidth);
    }

    /**
     * 7 dp by default, replaced by a nonzero value from the config when one is present.
     */
    private int getTopSpacing() {
        int ptWidth = 7;
        if (uiConfig != null && uiConfig.marginLeft != 0) {
            ptWidth = uiConfig.marginLeft;
        }
        return dpToPx(ptWidth);
    }

    /**
     * 19 dp by default. newInstanceWithDefaults sets marginTop to 15, so USER and TA pages get 15
     * dp.
     */
    private int getBottomSpacing() {
        int ptWidth = 19;
        if (uiConfig != null && uiConfig.marginTop != 0) {
            ptWidth = uiConfig.marginTop;
        }
        return dpToPx(ptWidth);
    }

    /**
     * True when dataItems starts with an item carrying extra, which showResult uses to mark the
     * draft card.
     */
    private boolean hasDraftHeader() {
        return (dataItems != null && dataItems.size() > 0 && dataItems.get(0).extra != null);
    }

    @Override
    public void onDeleteResult(int vid, ErrorCode code) {
        PlayerLog.log("vlistfg videoDeleted = " + vid + " " + code);
    }

    /**
     * Keeps a single draft card at the top. If a card exists and the position is 0, the card is
     * removed; otherwise the card's extra is updated. If no card exists, one is inserted only when
     * the position is above 0. itemCount is recomputed before the adapter changes so that video
     * offsets stay correct.
     */
    @Override
    public void showResult(PagerPageInfo pageInfo) {
        if (hasDraftHeader()) {
            PagerDataItem item = dataItems.get(0);
            if (pageInfo.getPosition() == 0) {
                dataItems.remove(0);
                refreshItemCount();
                adapter.removeItemAt(0);
                adapter.notifyDataSetChanged();
            } else {
                item.extra = pageInfo;
                adapter.notifyDataSetChanged();
            }
        } else {
            if (pageInfo.getPosition() > 0) {
                PagerDataItem item = new PagerDataItem();
                item.viewType = "tplDraft";
                item.extra = pageInfo;
                dataItems.add(0, item);
                refreshItemCount();
                adapter.insertItem(0, item);
            }
        }
    }

    @Override
    public void showItems(List<PagerDataItem> data) {
        setListData(data);
    }

    /**
     * Replaces the leading items but keeps an existing draft card at index 0, then recounts and
     * rebuilds the adapter. Null data leaves everything unchanged.
     */
    private void setListData(List<PagerDataItem> data) {
        if (data == null) {
            return;
        }
        PagerDataItem draftItem = null;
        if (hasDraftHeader()) {
            draftItem = dataItems.get(0);
        }
        dataItems.clear();

        if (draftItem != null) {
            dataItems.add(draftItem);
        }

        dataItems.addAll(data);

        refreshItemCount();
        refreshAdapter();
    }

    /**
     * For example, one draft item with the default null config gives 1 + 1 = 2.
     */
    private void refreshItemCount() {
        itemCount = dataItems.size();
        if (uiConfig == null || uiConfig.showAuthor) {
            itemCount++;
        }
        if (videoAdapter != null) {
            videoAdapter.setPosition(itemCount);
        }
    }

    /**
     * Only refresh results change the page state. Success with no rows shows the empty view.
     * Failure with no rows shows the error view. Failure with rows keeps the content and, outside
     * HOME, hides the footer.
     */
    private void updateViewState(boolean refresh, ErrorCode code) {
        if (refresh) {
            if (code == ErrorCode.SUCCESS) {
                if (adapter.getItemCount() <= 0) {
                    showEmptyView();
                } else {
                    showContentView();
                }
            } else if (adapter.getItemCount() <= 0) {
                showErrorView();
            } else {
                if (getShowType() != BaseLayoutManager.ViewType.NORMAL) {
                    showContentView();
                }

                if (sourceType != SourceType.HOME) {
                    ((LoadMoreFooter) mRecyclerView.getRefreshFooter()).setFooterVisible(false);
                }
            }
        }

    }

    /**
     * Builds a new list each time, so the adapter never holds dataItems itself.
     */
    private void refreshAdapter() {
        List<PagerDataItem> list = new ArrayList<PagerDataItem>(dataItems);
        PagerVideoViewModel vm = viewModel;
        if (vm != null) {
            List<PagerDataItem> pageItems = vm.getPageItems(sourceType);
            if (pageItems != null) {
                list.addAll(pageItems);
            }
        }
        adapter.replaceItems(list);
    }

    /**
     * Static entry point that gives LoadingListener access to the private loadMore.
     */
    public static void triggerLoadMore(EurekaVideoListFragment fragment) {
        fragment.loadMore();
    }
}
