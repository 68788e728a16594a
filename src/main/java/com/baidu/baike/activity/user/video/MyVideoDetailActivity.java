/*
 * Shows the detail page for one of the user's videos. onCreate reads the video id from the intent,
 * builds a header and list, registers player event handlers and asks the presenter to load the
 * detail. onDetailLoaded fills the header, sets the bottom bar from the action type and any local
 * draft, and puts the latest and online versions into the list; a successful rollback reloads the
 * detail. Scrolling decides which row's player is current and which mediaId a play request uses,
 * while allowPlay and onPlayRequested gate playback and fetch the play url. onDestroy removes the
 * listener and handlers and releases the shared player manager.
 */
package com.baidu.baike.activity.user.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.submit.VideoSubmitActivity;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.db.entity.Draft;
import app.storage.DateUtils;
import app.storage.StringUtils;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RollBackSecondResult;
import com.baidu.baike.common.net.UserMyVideoDetailModel;
import com.baidu.baike.common.net.UserMyVideoDetailVersionModel;
import com.baidu.baike.common.widget.dialog.ConfirmDialog;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.support.video.SimpleVideoPlayer;
import com.baidu.baike.support.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频详情页的Activity
 */
public class MyVideoDetailActivity extends BaseTitleActivity implements MyVideoDetailView,
        com.baidu.baike.support.video.PlayInterceptor {
    /**
     * 传参时的ID的key值
     */
    private static final String EXTRA_ID_KEY = "id";
    private static final String TAG = "MyVideoDetailActivity";
    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;
    @Bind(R.id.text_base_bar_title)
    TextView mTitle;
    @Bind(R.id.btn_edit)
    TextView mBtnEdit;
    @Bind(R.id.btn_delete)
    TextView mBtnDelete;
    @Bind(R.id.linear_bottom)
    LinearLayout mBottomLayout;
    /**
     * Holds the version rows. Row data index equals list position minus one, because the header
     * takes position 0.
     */
    private ProviderAdapter<UserMyVideoDetailVersionModel> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 用于记录列表当前的滚动状态（静止、拖拽、滑动）
     */
    private int scrollState;
    /**
     * 列表中id_desc标签
     */
    private TextView textIdDesc;
    /**
     * 列表中first_time_desc标签
     */
    private TextView textFirstTimeDesc;
    /**
     * 列表中status标签
     */
    private TextView textStatus;
    /**
     * 列表中play_num标签
     */
    private TextView textPlayNum;
    /**
     * 列表中good_num标签
     */
    private TextView textGoodNum;
    /**
     * 列表中Header
     */
    private View headerView;

    /**
     * 本地视频的地址
     */
    String localPath;
    SimpleVideoPlayer previousPlayer;
    /**
     * 记录本次播放的视频
     */
    SimpleVideoPlayer currentPlayer;
    /**
     * 是否可以播放
     */
    boolean canPlay;
    /**
     * 是否paused
     */
    private boolean paused;
    /**
     * recyclerView的top位置
     */
    private int recyclerTop;
    /**
     * 视频Id
     */
    long videoId;
    /**
     * 当前播放视频的mediaId，用于更新播放地址
     */
    private String mediaId;
    /**
     * 最新Latest的versionId
     */
    private long latestVersionId;
    /**
     * 滑动监听器
     */
    private MyVideoDetailActivity.ScrollListener scrollListener;
    /**
     * The player event handlers this page registered, dropped in onDestroy().
     */
    private final List<VideoPlayerManager.EventHandler> eventHandlers = new ArrayList<>();

    /**
     * 初始化Presenter，用于处理请求
     */
    MyVideoDetailPresenter presenter = new MyVideoDetailPresenter(this);

    /**
     * The order of steps matters. The header must exist before initList adds it to the list, and
     * the views the callbacks write to must exist before the presenter request is made. A missing
     * id extra reads as 0, and 0 is still passed to loadDetail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_video_detail);
        getWindow().setBackgroundDrawableResource(R.color.white);
        setupTitle();
        initHeader();
        initList();
        registerCallbacks();
        Intent data = getIntent();
        if (data!=null){
            videoId = data.getLongExtra(EXTRA_ID_KEY, 0);
            presenter.loadDetail(videoId);
        }
    }

    /**
     * The base class title bar is turned off; this layout's own title text and btn_left back
     * button are used instead.
     */
    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(com.baidu.baike.common.app.ContextHelper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // The player is paused only when it is actually playing, so leaving the page never changes
        // a stopped player.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            currentPlayer.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The current player gets the back key first. The activity closes only when there is no
        // player or the player does not consume the press.
        if (currentPlayer == null || !currentPlayer.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerView.removeOnScrollListener(scrollListener);
        // Every handler recorded by registerEventHandler is removed from the singleton manager, so
        // the manager keeps no handler this page created.
        for (VideoPlayerManager.EventHandler handler : eventHandlers) {
            VideoPlayerManager.getInstance().unregisterEventHandler(handler);
        }
        currentPlayer = null;
        VideoPlayerManager.getInstance().release();
    }

    /**
     * Re-picks the current video while the list is dragged and again when it comes to rest.
     * onScrolled skips the settling state, so during a fling the choice is made once, when the
     * state returns to idle.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (adapter.getItemCount() > 0) {
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState ==
                        RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // scrollState is updated only while the list has items, so with an empty list it keeps
            // its last value, which starts at 0, the idle value.
            if (adapter.getItemCount() > 0) {
                scrollState = newState;
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }


    @OnClick(R.id.btn_delete)
    public void onDeleteClick() {
        // Nothing is deleted here; the dialog is given a DeleteConfirmListener as its confirm
        // listener and is shown.
        new ConfirmDialog.ConfirmDialogBuilder().with(MyVideoDetailActivity.this)
                .setButtons(R.string.cancel, R.string.ok)
                .setMessage(getResources().getString(R.string.video_delete_item_tip))
                .setOnConfirmListener(new DeleteConfirmListener(this))
                .show();

    }

    @OnClick(R.id.btn_edit)
    public void onEditClick() {
        // The button's label decides the action. updateBottomBar shows the edit label for action
        // types 0 and 1 and the rollback label for all others, so comparing the label shows which
        // mode is on screen.
        final String btnText = mBtnEdit.getText().toString();
        //按钮为编辑时传递本地的路径进入编辑页，否则回滚
        if (getResources().getString(R.string.edit).equals(btnText)) {
            // If there is no draft path, or it is only whitespace, the tap does nothing. Otherwise
            // the editor is given the latestVersionId that onDetailLoaded recorded.
            if (!StringUtils.isBlankTrimmed(localPath, true)) {
                startActivity(VideoSubmitActivity.createIntent(this, localPath, latestVersionId));
            }
        } else {
            presenter.rollBack(videoId);
        }
    }

    @OnClick(R.id.btn_left)
    public void onBackClick(View view) {
        finish();
    }

    private void setupTitle() {
        mTitle.setText(getResources().getString(R.string.user_my_video_detail_title));
        mTitle.setTextColor(getResources().getColor(R.color.user_my_video_detail_title_color));
    }

    /**
     * The header is inflated without a parent so it can be given to the list as a header. Its five
     * text views are kept so onDetailLoaded can fill them without looking them up again.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout
                .layout_my_video_detail_list_header, null);
        textIdDesc = (TextView) headerView.findViewById(R.id.text_id_desc);
        textFirstTimeDesc = (TextView) headerView.findViewById(R.id.text_first_time_desc);
        textStatus = (TextView) headerView.findViewById(R.id.text_status);
        textPlayNum = (TextView) headerView.findViewById(R.id.text_play_num);
        textGoodNum = (TextView) headerView.findViewById(R.id.text_good_num);
    }

    /**
     * The header is added before the adapter is set. Pull refresh and load-more are off because
     * the list only ever shows the zero to two versions taken from one detail load.
     */
    private void initList() {
        layoutManager = new LinearLayoutManager(this);
        MyVideoDetailProvider provider = new MyVideoDetailProvider();
        adapter = new ProviderAdapter<>();
        adapter.register(provider);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        scrollListener = new MyVideoDetailActivity.ScrollListener();
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Every registration must go through here. That is how the handler gets into eventHandlers,
     * which onDestroy uses to unregister it.
     */
    private void registerEventHandler(VideoPlayerManager.EventHandler handler, int... events) {
        eventHandlers.add(handler);
        VideoPlayerManager.getInstance().registerEventHandler(handler, events);
    }

    private void registerCallbacks() {
        registerEventHandler(new SingleEventHandler(this), 107);
        registerEventHandler(new DualEventHandler(this), 109, 108);
    }

    /**
     * Zero hides the counter with INVISIBLE, not GONE, so the header keeps its space. For example,
     * playNum 0 hides the view and 12 shows "12".
     */
    private void setCountText(TextView textView, long num) {
        if (num == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(num));
        }
    }

    @Override
    public void onDetailLoaded(UserMyVideoDetailModel model, ErrorCode error) {
        if (error == ErrorCode.SUCCESS) {
            // Saved first so that a later edit tap passes the version from this load.
            latestVersionId = model.latestVersionId;
            updateBottomBar(model.actionType, true);
            textIdDesc.setText(getString(R.string.second_id_format, com.baidu.baike.common.util.IdFormatter
                    .format(model.secondId)));
            // A pass time of 0 is treated as never released and is shown with the
            // first_release_none text.
            if (model.firstVersionPassTime == 0) {
                textFirstTimeDesc.setText(getString(R.string.first_release_format, getString(R
                        .string.first_release_none)));
            } else {
                textFirstTimeDesc.setText(getString(R.string.first_release_format, DateUtils.formatDate
                        (model.firstVersionPassTime)));
            }
            setCountText(textPlayNum, model.playNum);
            setCountText(textGoodNum, model.goodNum);
            // A type of -1 skips styling and leaves textStatus as it was. A type outside the three
            // color groups gets the new text but keeps its old colors.
            int status = com.baidu.baike.app.VideoStatusHelper.getStatusType(model.status);
            if (status != -1) {
                if (status == 8 || status == 3 || status == 1) {
                    textStatus.setBackgroundResource(R.drawable.bg_rectangle_carnation_border_carnation);
                    textStatus.setTextColor(getResources().getColor(R.color.list_status_fail_color));
                } else if (status == 4 || status == 6) {
                    textStatus.setBackgroundResource(R.drawable.bg_rectangle_palegreen_border_green);
                    textStatus.setTextColor(getResources().getColor(R.color
                            .list_status_success_color));
                } else if (status == 7 || status == 5 ||
                        status == 0 || status == 2) {
                    textStatus.setBackgroundResource(R.drawable.bg_radius_light_gray);
                    textStatus.setTextColor(getResources().getColor(R.color
                            .list_status_auditing_color));
                }
                textStatus.setText(model.statusDesc);
            }
            // Types -1 and 8 skip the list update. Otherwise the list is rebuilt with the latest
            // version first and the online version second, leaving out nulls, so it holds zero to
            // two rows.
            if (status == -1 || status
                    == 8) {
                //no-op 什么都不显示
            } else {
                List<UserMyVideoDetailVersionModel> list = new ArrayList<>();
                if (model.latestVersion != null) {
                    list.add(model.latestVersion);
                }
                if (model.onlineVersion != null) {
                    list.add(model.onlineVersion);
                }
                adapter.replaceItems(list);
            }
        } else {
            // On failure the bar is hidden and the list emptied; updateBottomBar still refreshes
            // localPath from the draft store.
            updateBottomBar(0, false);
            adapter.clearItems();
        }
    }

    @Override
    public void onRollBackResult(RollBackSecondResult result, ErrorCode error) {
        if (error == ErrorCode.SUCCESS) {
            // Only a successful call whose result has ret set reloads the detail, so the header,
            // bar and rows show the rolled-back state.
            if (result.ret) {
                presenter.loadDetail(videoId);
            } else {
                showToast(error.getErrorInfo());
            }
        } else {
            showToast(error.getErrorInfo());
        }
    }

    /**
     * localPath is re-read from the draft stored under videoId on every call and becomes empty
     * when there is no draft. Worked cases: status 1 with a draft gives an enabled edit button.
     * Status 0 gives a disabled edit button even with a draft. Status 2 gives an enabled rollback
     * button. Any other value, such as 3, gives a disabled rollback button.
     */
    private void updateBottomBar(long status, boolean forceShow) {
        Draft draft = com.baidu.baike.common.db.DraftManager.getInstance().getDraft(videoId);
        if (draft != null) {
            localPath = draft.getLocalPath();
        } else {
            localPath = "";
        }
        if (!forceShow) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            // The delete button is enabled only while a local draft path exists.
            if (TextUtils.isEmpty(localPath)) {
                // 如果本地没有草稿，那么删除按钮变灰
                mBtnDelete.setEnabled(false);
            } else {
                mBtnDelete.setEnabled(true);
            }
            if (status == 2) {
                // 按钮显示为“回滚”并可以点击
                mBtnEdit.setText(getResources().getString(R.string.call_back));
                mBtnEdit.setEnabled(true);
            } else if (status == 1 || status == 0) {
                mBtnEdit.setText(getResources().getString(R.string.edit));
                if (status==0|| TextUtils.isEmpty(localPath)) {
                    mBtnEdit.setEnabled(false);
                }else {
                    mBtnEdit.setEnabled(true);
                }
            } else {
                // 按钮显示为“回滚”并且不可点击
                mBtnEdit.setText(getResources().getString(R.string.call_back));
                mBtnEdit.setEnabled(false);
            }
        }
    }

    /**
     * Position 0 is the header, so when it is the first visible item the first version row,
     * position 1, is checked. A row whose player top is at or below the list top becomes current.
     * If the player has moved fully above the list top, the next row's player is used when that
     * row is laid out, and this one is kept otherwise. Example: recyclerTop 200, player top 150,
     * height 300. 150-200 = -50 is not >= 0, and -50+300 = 250 is not < 0, so neither branch runs
     * and the previous currentPlayer and mediaId stay.
     */
    private void playVisibleVideo(int firstPosition) {
        int position;
        final int FIRST_VIEW_POSITION = 0;
        if (firstPosition == FIRST_VIEW_POSITION) {
            position = 1;
        } else {
            position = firstPosition;
        }
        View currentView = layoutManager.findViewByPosition(position);
        View nextView = layoutManager.findViewByPosition(position+1);
        // 列表第0项为Header，数据下标需减一
        final int step = 1;
        if (currentView != null) {
            SimpleVideoPlayer videoPlayer = currentView.findViewById(R.id
                    .player);
            if (videoPlayer != null) {
                int videoTopY = getViewScreenY(videoPlayer);
                // The list's screen top is measured the first time it is needed and then cached,
                // with 0 meaning not yet measured.
                if (recyclerTop == 0) {
                    recyclerTop = getViewScreenY(mRecyclerView);
                }
                if (videoTopY - recyclerTop >= 0) {
                    mediaId = adapter.getItems().get(position-step).mediaId;
                    currentPlayer = videoPlayer;
                }
                if (videoTopY - recyclerTop + videoPlayer.getHeight()< 0) {
                    if(nextView!=null){
                        // The next view is at position+1, so its data index, after subtracting one
                        // for the header, is position.
                        mediaId = adapter.getItems().get(position).mediaId;
                        currentPlayer = (SimpleVideoPlayer) nextView.findViewById(R.id
                            .player);
                    }else {
                        mediaId = adapter.getItems().get(position-step).mediaId;
                        currentPlayer = videoPlayer;
                    }
                }
                currentPlayer.setInterceptor(this);
                // When the chosen player is not active, canPlay is cleared and the shared manager
                // released; allowPlay then refuses playback while canPlay stays false.
                if (!currentPlayer.isActive()) {
                    this.canPlay = false;
                    VideoPlayerManager.getInstance().release();
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }


    /**
     * 获取view在屏幕上的Y轴上的坐标
     * @param view 目标View
     * @return 该View的Y坐标
     */
    private int getViewScreenY(View view) {
        // getLocationOnScreen fills x into index 0 and y into index 1.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * The value is stored under EXTRA_ID_KEY, and onCreate reads it back as videoId.
     */
    public static Intent createIntent(Context context, long draftId) {
        Intent intent = new Intent(context, MyVideoDetailActivity.class);
        intent.putExtra(EXTRA_ID_KEY, draftId);
        return intent;
    }

    @Override
    public boolean allowPlay(SimpleVideoPlayer player) {
        return canPlay;
    }

    @Override
    public void onPlayRequested(SimpleVideoPlayer player) {
        // The url is requested for the mediaId chosen by the last playVisibleVideo, not for the
        // player passed in. The result goes to PlayUrlCallback or PlayUrlErrorCallback.
        presenter.requestPlayUrl(mediaId, new PlayUrlCallback(this), new PlayUrlErrorCallback(this));
    }
}
