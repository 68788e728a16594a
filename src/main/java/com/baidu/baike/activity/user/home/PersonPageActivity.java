/*
 * Shows a user's home page: an app-bar header with avatar, nickname and highlighted video count
 * above a paged two-column grid of that user's videos. The user id comes from the saved state or
 * the launch intent, and every load goes through PersonPagePresenter.loadHomepage with that id.
 * Refresh and the empty and error retries request page 0; load-more requests the next number in
 * mPage. Results arrive in onHomepageLoaded and onMoreHomepageLoaded, which fill the header and
 * replace or append grid items. They also switch the grid between two columns with 16dp spacing
 * and one column with no spacing for the empty and error states.
 */
package com.baidu.baike.activity.user.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.HomepageModel;
import com.baidu.baike.common.net.UserMyVideoList;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.storage.StringUtils;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PersonPageActivity extends BaseTitleActivity implements PersonPageView,
        BKRecyclerView.LoadingListener {

    /**
     * Key for the user id in both the launch intent and the saved-instance bundle.
     */
    private static final String EXTRA_ID = "id";
    private static final int SPAN_COUNT = 2;

    @Bind(R.id.user_home_page_video_list)
    protected BKRecyclerView mRecyclerView;
    @Bind(R.id.text_project_num)
    protected TextView mTextVideoNum;
    @Bind(R.id.image_avatar)
    protected ImageView mImageAvatar;
    @Bind(R.id.text_user_name)
    protected  TextView mNicknameTV;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    private ProviderAdapter mAdapter;
    private PersonPagePresenter mPresenter = new PersonPagePresenter(this);
    private GridLayoutManager mLayoutManager;
    /**
     * Last page number requested: reset to 0 whenever a first-page result arrives and advanced by
     * each load-more, so loads after a refresh ask for pages 1, 2, 3 and so on.
     */
    private AtomicInteger mPage = new AtomicInteger(0);
    /**
     * Zero-spacing decoration paired with a single column for the empty and error states.
     */
    private final SpaceItemDecoration mEmptyDecoration = new SpaceItemDecoration(0, 0);
    /**
     * mCurrentDecoration is the decoration attached right now, so updateLayout can remove exactly
     * that one before adding the next.
     */
    private SpaceItemDecoration mNormalDecoration, mCurrentDecoration;
    private int mSpacing;
    // Identifier. can get through extra in the start intent
    private String mUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page);
        // Identifier
        if (savedInstanceState != null) {
            mUserId = savedInstanceState.getString(EXTRA_ID);
        } else {
            initUserId();
        }
        // toolbar navigation button
        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        initViews();
    }

    private void initUserId() {
        // Get id parameter
        final Intent intent = getIntent();
        // Without the extra, mUserId keeps its initial value.
        if (intent.hasExtra(EXTRA_ID)) {
            mUserId = intent.getStringExtra(EXTRA_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the check in onCreate can restore the id after the activity is recreated.
        outState.putString(EXTRA_ID, mUserId);
    }

    public void goBack() {
        onBackPressed();
    }

    protected boolean isEmptyRefreshEnabled() {
        return false;
    }

    /**
     * Launches this activity for the given user id.
     *
     * @param context
     * @param id
     */
    public static void launch(final Context context, final String id) {
        final Intent intent = new Intent(context, PersonPageActivity.class);
        intent.putExtra(EXTRA_ID, id);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * update the span count of the grid layout manager and the space decoration
     * @param spanCount
     * @param itemDecoration
     */
    private void updateLayout(final int spanCount, final SpaceItemDecoration itemDecoration) {
        mLayoutManager.setSpanCount(spanCount);
        // Removing the current decoration first keeps exactly one decoration attached; switching
        // to the one already attached just removes it and adds it again.
        mRecyclerView.removeItemDecoration(mCurrentDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);
        mCurrentDecoration = itemDecoration;
    }

    private void initViews() {
        // 16dp converted to pixels for this screen, e.g. 48 px at density 3.0.
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mNormalDecoration = new SpaceItemDecoration(mSpacing, mSpacing);
        // Matches the decoration added below, so the first updateLayout removes that one.
        mCurrentDecoration = mNormalDecoration;
        mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);

        HomePageVideoProvider provider = new HomePageVideoProvider();
        mAdapter = new ProviderAdapter<>();
        mAdapter.register(provider);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addItemDecoration(mNormalDecoration);
        mRecyclerView.setLayoutManager(mLayoutManager);

        provider.setListener(new VideoClickHandler(this));

        mAdapter.setEmptyListener(new EmptyAdapterListener(this));

        mAdapter.setErrorListener(new AdapterEventListener(this));
        // Called only after the adapter, listeners, decorations and layout manager are set.
        mRecyclerView.refresh();
    }

    private void requestVideos(final boolean init, String id, final int page){
        mPresenter.loadHomepage(init, id, page);
    }

    /**
     * empty area refresh
     * @param v
     */
    @Override
    public void onEmptyClick(View v) {
        super.onEmptyClick(v);
        // After the base handling, reloads from page 0.
        onRefresh();
    }

    /**
     * error area refresh
     */
    @Override
    public void onErrorClicked() {
        super.onErrorClicked();
        // After the base handling, reloads from page 0, which is the only retry path while
        // pull-to-refresh is off.
        onRefresh();
    }

    @Override
    public void onHomepageLoaded(HomepageModel module, ErrorCode result) {
        // Runs for success and failure alike: it ends the refresh, resets mPage so the next
        // load-more asks for page 1, and keeps load-more off unless a successful module sets
        // hasMore.
        mRecyclerView.refreshComplete();
        mPage.set(0);
        mRecyclerView.setHasMore(false);
        if (result == ErrorCode.SUCCESS) {
            // Turned back on here because a failed load turns pull-to-refresh off below.
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setHasMore(module.hasMore);

            // user info views
            HomepageModel.UserInfo user = module.userInfo;
            // Without userInfo, the header views keep their earlier contents and visibility.
            if (user != null) {
                mAppBar.setVisibility(View.VISIBLE);
                mNicknameTV.setText(user.uname);  // user name
                ImageLoader.loadAvatar(this, user.portraitUrl, mImageAvatar, R.drawable.ic_default_avatar); // avatar
                final String home_video_num = getString(R.string.home_video_num, user.onlineSecondNum);
                // the first three characters are shown in the highlight color
                final CharSequence styledText = StringUtils.highlight(
                        this,
                        home_video_num,
                        0,
                        3,
                        R.color.rich_value_color
                );
                mTextVideoNum.setText(styledText);
                mTextVideoNum.setVisibility(View.VISIBLE);
            }

            List<UserMyVideoList.UserMyVideoModel> videos = module.list;
            // A null list is treated as empty, so it leads to the empty state.
            if (videos == null) {
                videos = new ArrayList<>();
            }
            // if there are no videos, show the empty state in a single column
            if (videos.size() == 0) {
                // One column with no spacing gives the empty view the full row.
                updateLayout(1, mEmptyDecoration);
                mAdapter.showEmpty();
            } else {
                updateLayout(SPAN_COUNT, mNormalDecoration);
                mAdapter.replaceItems(videos);
            }
        } else {
            mAdapter.showError();
            mTextVideoNum.setVisibility(View.GONE);
            updateLayout(1, mEmptyDecoration);
            // While the error view shows, pull-to-refresh is off and onErrorClicked is the way to
            // reload.
            mRecyclerView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onMoreHomepageLoaded(HomepageModel list, ErrorCode result) {
        mRecyclerView.loadMoreComplete();
        if (result == ErrorCode.SUCCESS) {
            mRecyclerView.setHasMore(list.hasMore);
            showContent();
            final List<UserMyVideoList.UserMyVideoModel> videos = list.list;
            // Restores two columns and normal spacing in case an earlier result switched to one
            // column.
            updateLayout(SPAN_COUNT, mNormalDecoration);
            mAdapter.appendItems(videos);
        } else {
            // A failed load-more switches to one column and shows the adapter's error state; mPage
            // keeps the incremented number.
            updateLayout(1, mEmptyDecoration);
            mAdapter.showError();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void onRefresh() {
        // Always asks for page 0; mPage is reset only when the result reaches onHomepageLoaded.
        requestVideos(true, mUserId, 0);
    }

    @Override
    public void onLoadMore() {
        // incrementAndGet advances first, so after a first page (mPage 0) this requests page 1.
        requestVideos(false, mUserId, mPage.incrementAndGet());
    }
}
