/*
 * Shows a full-screen, vertically paged video list whose items live in a fragment-scoped
 * PagerVideoViewModel keyed by SourceType (HOME, USER or TA). Pull-to-refresh and load-more go
 * through FeedPresenter, and its result callbacks write hasMore flags and pages into the view
 * model. Page changes observed through FeedChangeObserver reach the adapter via dispatchEvent,
 * which replaces or appends items. The flags firstLoad and skipNextUpdate each make dispatchEvent
 * ignore one call: one after the view was filled from cached pages, the other after a local
 * delete. Item actions from PlayingPagerAdapter open delete or status dialogs that pause playback,
 * and the screen is kept on only between onResume and onPause.
 */
package app.video.feed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.PlayingPagerView;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.PersonalVideoListV1;
import com.baidu.kc.network.VideoFeedV1;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.rxbus.RxBus;
import app.widget.footer.LoadMoreFooter;
import app.ui.base.BaseFragment2;
import player.core.PlayerLog;
import media.cache.VideoCache;
import app.tools.dialog.CommonDialog;
import pager.video.cache.PagerPageData;
import pager.video.cache.PagerPageInfo;
import pager.video.cache.PagerVideoViewModel;
import app.pager.listeners.PlayingPagerAdapter;
import app.pager.playlist.api.VideoStatusUtils;
import app.ui.reminder.ReminderDialog;

import java.util.HashMap;
import java.util.List;

public class PlayingPagerFragment extends BaseFragment2 implements FeedView, PlayingPagerAdapter.OnPlayingActionListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String KEY_SOURCE_TAG = "source_tag";
    public static final String KEY_INIT_POSITION = "init_position";
    public static final String KEY_CELEBRITY_ID = "celebrity_id";



    /**
     * Chooses both the presenter calls and the view-model page set; onCreate overrides it from the
     * arguments and forces TA when a positive celebrity id is given.
     */
    public SourceType sourceType = SourceType.HOME;
    public int initPosition = 0;
    /**
     * Stays -1 only without arguments; with arguments a missing key reads as 0, and any positive
     * value selects TA and is sent with user-list requests.
     */
    public int celebrityId = -1;
    public PlayingPagerView playingPagerView;
    public VSRecyclerAdapter<PagerDataItem> adapter;
    public FeedPresenter dataLoader;
    public PagerVideoViewModel viewModel;
    public ReminderDialog answerDialog;
    public CommonDialog deleteDialog;
    public String refer;

    /**
     * True when onCreateView filled the adapter from cached pages, so the next dispatchEvent call
     * is dropped instead of re-applying the same items.
     */
    public boolean firstLoad = true;
    /**
     * Set by onDeleteResult just before the view model removes the item, so the resulting page
     * notification does not rebuild the list.
     */
    public boolean skipNextUpdate = false;

    /**
     * Static nested class with an explicit fragment reference: pull-down runs initPresenter (full
     * refresh), reaching the end runs loadMoreData.
     */
    private static class PlayingPagerLoadListener implements VSRecyclerView.PullRefreshListener {

        private final PlayingPagerFragment fragment;

        PlayingPagerLoadListener(PlayingPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            PlayerLog.log("playingFg onLoadMore =============");
            fragment.loadMoreData();
        }

        @Override
        public void onRefresh() {
            PlayerLog.log("playingFg onRefresh =============");
            fragment.initPresenter();
        }

    }

    /**
     * Position and videoId are fixed when the dialog opens; confirming shows the loading state and
     * asks the presenter to delete, whose outcome arrives in onDeleteResult.
     */
    private static class DeleteDialogListener implements CommonDialog.OnDialogButtonListener {
        private final PlayingPagerFragment fragment;
        private final int position;
        private final int videoId;

        DeleteDialogListener(PlayingPagerFragment fragment, int position, int videoId) {
            this.fragment = fragment;
            this.position = position;
            this.videoId = videoId;
        }

        @Override
        public void onLeftClick() {
            fragment.deleteDialog.cancel();
        }

        @Override
        public void onRightClick() {
            fragment.showLoading();
            fragment.dataLoader.deleteVideo(position, videoId);
        }
    }

    private static class AnswerDialogListener implements ReminderDialog.ClickListener {
        private final PlayingPagerFragment fragment;

        AnswerDialogListener(PlayingPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLeftClick() {
            fragment.answerDialog.cancel();
        }

        @Override
        public void onRightClick() {
        }
    }

    /**
     * USER and TA both page the list of celebrityId; any other type only logs, so no request is
     * made and the footer stays in its loading state.
     */
    private void loadMoreData() {
        switch (sourceType) {
            case HOME:
                dataLoader.loadMoreHome();
                break;
            case USER:
            case TA:
                dataLoader.loadMoreUserList(celebrityId);
                break;
            default:
                PlayerLog.log("loadMoreData sourceTag error...");
                break;
        }
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public HashMap<String, String> getStatParams() {
        return new HashMap<>();
    }

    /**
     * Refresh counterpart of loadMoreData, called from onCreateView when no cached page exists and
     * on every pull-down.
     */
    public void initPresenter() {
        switch (sourceType) {
            case HOME:
                dataLoader.refreshHome();
                break;
            case USER:
            case TA:
                dataLoader.refreshUserList(celebrityId);
                break;
            default:
                PlayerLog.log("refreshData sourceTag error...");
                break;
        }
    }

    public PlayingPagerFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            sourceType = (SourceType) getArguments().getSerializable(KEY_SOURCE_TAG);
            initPosition = getArguments().getInt(KEY_INIT_POSITION, 0);
            // Negative start positions are clamped to 0, the first item.
            if (initPosition < 0) {
                initPosition = 0;
            }
            celebrityId = getArguments().getInt(KEY_CELEBRITY_ID, 0);
            // A positive celebrity id overrides the passed source tag, e.g. newInstance(HOME, 3,
            // 42) ends up with sourceType TA.
            if (celebrityId > 0) {
                sourceType = SourceType.TA;
            }
        }

        // The view model and presenter must exist before onCreateView, which reads cached pages
        // and may start a refresh.
        viewModel = ViewModelProviders.of(this).get(PagerVideoViewModel.class);
        dataLoader = new FeedPresenter(this, viewModel);

        // Paired with the unregister call in onDestroy.
        RxBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playing_pager, container, false);
        ImageView backView = rootView.findViewById(R.id.back_btn);
        backView.setOnClickListener(new FeedClickListener(this));

        playingPagerView = rootView.findViewById(R.id.pager_view);
        playingPagerView.setLoadingListener(new PlayingPagerLoadListener(this));

        adapter = new VSRecyclerAdapter<>();
        // Items of type "tplVideo" are bound by PlayingPagerAdapter, which reports delete and
        // status taps back to this fragment.
        adapter.register("tplVideo", new PlayingPagerAdapter(sourceType, this));

        playingPagerView.setAdapter(adapter);

        viewModel.observePageData(sourceType, this, new FeedChangeObserver(this));

        LoadMoreFooter refreshFooter = (LoadMoreFooter) playingPagerView.getRefreshFooter();
        refreshFooter.getView().setBackgroundColor(Color.TRANSPARENT);

        PlayerLog.log("playingFg... onCreateView " + sourceType);
        // With no cached page a network refresh starts and firstLoad is cleared so its result is
        // applied; otherwise the cached items, hasMore flag and start position are shown
        // immediately.
        if (viewModel.hasNoPage(sourceType)){
            firstLoad = false;
            initPresenter();
        } else {
            PlayerLog.log("playingFg... setAll init " + sourceType);
            firstLoad = true;
            playingPagerView.setHasMore(viewModel.hasMore(sourceType));
            adapter.replaceItems(viewModel.getPageItems(sourceType));
            scrollTo(initPosition);
        }

        return rootView;
    }

    /**
     * Applies a page notification: an empty or null appended list means a full replacement plus a
     * jump back to initPosition, otherwise only the new items are added. For example, with 10
     * items shown and 5 appended, the adapter grows to 15 and the appended list is emptied so the
     * same object cannot append them twice.
     */
    public void dispatchEvent(PagerPageData pageData) {
        if (firstLoad) {
            firstLoad = false;
            return;
        }
        if (skipNextUpdate) {
            skipNextUpdate = false;
            return;
        }
        // Checked after the flags, so a null page still consumes a pending skip.
        if (pageData == null) return;
        if (pageData.getAppendedItems() == null || pageData.getAppendedItems().size() == 0) {
            adapter.replaceItems(pageData.getPageItems());
            scrollTo(initPosition);
        } else {
            adapter.appendItems(pageData.getAppendedItems());
            pageData.getAppendedItems().clear();
        }
    }

    /**
     * Stores the current playing position through setTotalCount before tearing down, then clears
     * the player registry, the bus registration and the video cache.
     */
    @Override
    public void onDestroy() {
        if (viewModel != null && playingPagerView != null) {
            viewModel.setTotalCount(sourceType, playingPagerView.getPlayingPosition());
        }
        if (deleteDialog != null) deleteDialog.dismiss();
        if (answerDialog != null) answerDialog.dismiss();
        super.onDestroy();

        PagerPlayer.clearRegistry();
        RxBus.getInstance().unregister(this);

        VideoCache.clearCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the hidden state so the pager can react to being shown or hidden.
        playingPagerView.updateVisibility(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling is enabled only while resumed; scrollToCenter re-aligns the current page.
        playingPagerView.setCanScroll(true);
        playingPagerView.scrollToCenter();
        // 屏幕常亮
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks paging while another screen or dialog holds the foreground.
        playingPagerView.setCanScroll(false);
        // 取消屏幕常亮
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Only builds the argument bundle; the TA override and position clamping happen in onCreate.
     */
    public static PlayingPagerFragment newInstance(SourceType sourceTag, int initPos, int celebrityId) {
        PlayingPagerFragment fragment = new PlayingPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SOURCE_TAG, sourceTag);
        bundle.putInt(KEY_INIT_POSITION, initPos);
        bundle.putInt(KEY_CELEBRITY_ID, celebrityId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The matching spinner is stopped first, whatever the outcome. On success hasMore == 1 means
     * more pages, stored on both view and view model. A refresh clears old data only when the new
     * list is non-empty, so an empty refresh keeps the current items. On failure a refresh shows a
     * toast and a load-more shows the footer error.
     */
    @Override
    public void onHomeFeedResult(boolean isRefresh, VideoFeedV1 result, ErrorCode errorCode) {

        if (isRefresh) {
            playingPagerView.refreshComplete();

        } else {
            playingPagerView.loadMoreComplete();
        }

        if (errorCode == ErrorCode.SUCCESS) {
            if (result != null) {
                playingPagerView.setHasMore(result.hasMore == 1);
                viewModel.setHasMore(sourceType, result.hasMore == 1);

                if (result.list != null && result.list.size() > 0) {
                    if (isRefresh) viewModel.clearData(sourceType);
                    viewModel.appendPage(sourceType, FeedPresenter.toPagerItems(result.list));
                }
            }
        } else {
            if (isRefresh) {
                showShortToast(R.string.video_list_refresh_fail);
            } else {
                playingPagerView.loadMoreError();
            }
        }
    }

    /**
     * Same flow as onHomeFeedResult, reading videoList from the personal list response.
     */
    @Override
    public void onUserListResult(boolean isRefresh, PersonalVideoListV1 result, ErrorCode errorCode) {

        if (isRefresh) {
            playingPagerView.refreshComplete();
        } else {
            playingPagerView.loadMoreComplete();
        }

        if (errorCode == ErrorCode.SUCCESS) {
            if (result != null) {
                playingPagerView.setHasMore(result.hasMore == 1);
                viewModel.setHasMore(sourceType, result.hasMore == 1);

                if (result.videoList != null && result.videoList.size() > 0) {
                    if (isRefresh) viewModel.clearData(sourceType);
                    viewModel.appendPage(sourceType, FeedPresenter.toPagerItems(result.videoList));
                }
            }
        } else {
            if (isRefresh) {
                showShortToast(R.string.video_list_refresh_fail);
            } else {
                playingPagerView.loadMoreError();
            }
        }
    }

    @Override
    public void onDeleteResult(int position, ErrorCode errorCode) {
        PlayerLog.log("playingfg videoDeleted = " + position + " " + errorCode);
        hideLoading();
        if (errorCode == ErrorCode.SUCCESS) {
            // The holder lookup gates everything: if no holder is bound at that position, a
            // successful delete changes neither the adapter nor the view model.
            final PlayingPagerAdapter.PlayingViewHolder pagerViewHolder = playingPagerView.getHolderAt(position);
            if (pagerViewHolder != null) {
                pagerViewHolder.stop();

                adapter.removeItem(position);
                skipNextUpdate = true;//避免删除后得到通知重新设置列表
                viewModel.removeItem(sourceType, position);
                // Deleting the last remaining video leaves nothing to show, so the activity is
                // finished.
                if (viewModel.hasNoPage(sourceType)) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            showShortToast("删除失败");
        }
    }

    @Override
    public String getPage() {
        return "video_detail";
    }

    public void scrollTo(int pos) {
        playingPagerView.scrollToPosition(pos);
    }

    /**
     * Delegates to the activity's back handling unless the activity is gone or already finishing.
     */
    public void onBackClick(View v) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The dialog is built once and reused; texts and a fresh listener carrying the new position
     * and videoId are set on each call, and playback is paused before showing.
     */
    private void showDeleteDialog(int position, int videoId) {
        if (deleteDialog == null) {
            deleteDialog = new CommonDialog.Builder().create(getContext());
        }

        deleteDialog.setTitleText("确定删除此视频？");
        deleteDialog.setMessage("删除后将不可恢复");
        deleteDialog.setButtons("取消", "确定");
        deleteDialog.setListener(new DeleteDialogListener(this, position, videoId));

        playingPagerView.pauseCurrent();
        deleteDialog.show();
    }

    /**
     * Opens only when the status maps to a positive string resource; for other statuses nothing is
     * shown and playback keeps running. The dialog is reused like the delete dialog.
     */
    private void showAnswerDialog(int position, int status, String content) {
        int titleRes = VideoStatusUtils.getStatusTextRes(status);
        if (titleRes > 0) {
            if (answerDialog == null) {
                answerDialog = new ReminderDialog.Builder().create(getContext()).setButtonTexts("取消", "重新回答");
            }
            answerDialog.setTitleRes(titleRes);
            answerDialog.setContent(content);
            answerDialog.setListener(new AnswerDialogListener(this));

            playingPagerView.pauseCurrent();
            answerDialog.show();
        }
    }

    @Override
    public void onItemDelete(int position, int videoId) {
        showDeleteDialog(position, videoId);
    }

    @Override
    public void onStatusClick(int position, int status, String content) {
        showAnswerDialog(position, status, content);
    }

    @Override
    public void showItems(List<PagerDataItem> items) {

    }

    @Override
    public void showResult(PagerPageInfo pageInfo) {

    }
}
