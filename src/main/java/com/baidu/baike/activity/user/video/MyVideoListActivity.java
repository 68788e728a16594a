/*
 * Screen that lists UserMyVideoList items with a status filter, paging and a per-item bottom
 * action sheet. onCreate wires up the recycler view, the filter popup's option views and the
 * action sheet. After that, the BKRecyclerView loading callbacks pass currentFilter and a page
 * number to VideoListPresenter, whose replies come back in onListLoaded and onMoreListLoaded.
 * Choosing a filter rewrites currentFilter and restarts the refresh, so all later pages use that
 * filter. currentPage and currentFilter are the state those callbacks share, and selectedVideoId
 * decides which action-sheet buttons are enabled.
 */
package com.baidu.baike.activity.user.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.app.VideoStatusHelper;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RollBackSecondResult;
import com.baidu.baike.common.net.UserMyVideoList;
import app.storage.StatusBarUtil;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import java.util.List;

public class MyVideoListActivity extends BaseTitleActivity implements VideoListView, BKRecyclerView.LoadingListener {

    @Bind(R.id.btn_back)
    ImageButton mBack;

    @Bind(R.id.title_tv)
    TextView mTitleText;

    @Bind(R.id.text_list_num)
    TextView mTitleNum;

    @Bind(R.id.btn_filter)
    ImageButton mFilter;
    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;
    @Bind(R.id.image_video_cover)
    RelativeLayout mCover;

    long maxCount;
    long totalCount;

    PopupWindow filterPopup;
    private View filterView;
    private LinearLayout filterRootView;

    PopupWindow bottomPopup;
    private View bottomView;
    Button editButton;
    private Button deleteButton;
    private Button cancelButton;
    /**
     * Read by showBottomPopup: a null or empty value disables Delete and, for status 1, also
     * disables Edit.
     */
    String selectedVideoId;

    /**
     * Built together with the activity and also returned by createPresenter, so the list requests
     * and createPresenter share one instance.
     */
    VideoListPresenter presenter = new VideoListPresenter(this);
    private ProviderAdapter<UserMyVideoList.UserMyVideoModel> adapter;
    /**
     * Page number from the last reply that carried items (data.pn). onLoadMore asks for the next
     * page, so after pn 2 it requests 3.
     */
    private long currentPage = 0;
    /**
     * Status string sent with every request. onFilterSelected sets it from the chosen option's
     * tag.
     */
    String currentFilter = "";

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyVideoListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_video_list);
        getWindow().setBackgroundDrawableResource(R.color.white);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_white));
        bindClicks();
        initFilterPopup();
        initFilterView();
        resetFilterStyles();
        highlightFilter(filterRootView.getChildAt(0));
        initBottomPopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter.getItemCount() <= 0) {
            refreshList();
        }
    }

    /**
     * Sets up the recycler view. One ProviderAdapter holds a single MyVideoListProvider for the
     * rows, and this activity is the loading listener for refresh and load-more. Listener objects
     * route row actions and selections back to this screen.
     */
    private void initFilterPopup() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyVideoListProvider provider = new MyVideoListProvider();
        adapter = new ProviderAdapter<>();
        adapter.register(provider);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setErrorListener(new AdapterDataListener(this));

        provider.setActionListener(new VideoActionListener(this));
        provider.setSelectListener(new VideoSelectListener(this));
    }

    /**
     * Inflates the action sheet once. showBottomPopup wraps this same view in a new PopupWindow on
     * each call, so the buttons and their click listeners are set up only here.
     */
    private void initBottomPopup() {
        bottomView = LayoutInflater.from(this).inflate(R.layout.popup_my_video_bottom, null);
        editButton = (Button)bottomView.findViewById(R.id.btn_edit);
        deleteButton = (Button)bottomView.findViewById(R.id.btn_delete);
        cancelButton = (Button)bottomView.findViewById(R.id.btn_cancel);

        editButton.setOnClickListener(new EditClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));
        
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Gives each TextView child of the filter layout a click listener that carries that view;
     * other children get no listener. onFilterSelected later parses the view's tag as a status
     * type.
     */
    private void initFilterView() {
        filterView = LayoutInflater.from(this).inflate(R.layout.popup_my_video_filter, null);
        filterRootView = (LinearLayout) filterView.findViewById(R.id.linear_root_view);
        for (int i = 0; i < filterRootView.getChildCount(); i++) {
            View childView = filterRootView.getChildAt(i);
            if (childView instanceof TextView) {
                childView.setOnClickListener(new FilterClickListener(this, childView));
            }
        }
    }

    /**
     * Sets up the buttons from status and selectedVideoId before showing the sheet. Status 2 shows
     * the call-back label, enabled. Status 0 or 1 shows the edit label, enabled only for status 1
     * with a non-empty id, so status 1 with an empty id gives a disabled Edit. Any other status
     * shows call-back, disabled. Delete depends on the id alone.
     */
    void showBottomPopup(long status) {
        bottomPopup = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (TextUtils.isEmpty(selectedVideoId)) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
        if (status == 2L) {
            editButton.setText(this.getResources().getString(R.string.call_back));
            editButton.setEnabled(true);
        } else if (status == 1L || status == 0L) {
            editButton.setText(this.getResources().getString(R.string.edit));
            if (status == 0L || TextUtils.isEmpty(selectedVideoId)) {
                editButton.setEnabled(false);
            } else {
                editButton.setEnabled(true);
            }
        } else {
            editButton.setText(this.getResources().getString(R.string.call_back));
            editButton.setEnabled(false);
        }

        // Dims the whole activity window to 60% opacity while the sheet is up.
        setWindowAlpha(0.6f);
        bottomPopup.setFocusable(true);
        // A focusable PopupWindow needs a non-null background so that outside touches and the back
        // key dismiss it on older platform releases.
        bottomPopup.setBackgroundDrawable(new BitmapDrawable());
        bottomPopup.setAnimationStyle(R.style.popup_bottom);
        bottomPopup.showAtLocation(this.getRootView(), Gravity.BOTTOM, 0, 0);

        bottomPopup.setOnDismissListener(new BottomPopupDismissListener(this));
    }

    /**
     * Drops the filter list below the filter button and makes mCover visible behind it. As with
     * the action sheet, each call wraps the single filterView in a new window.
     */
    final void showFilterPopup() {
        filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.showAsDropDown(mFilter);
        mCover.setVisibility(View.VISIBLE);
        filterPopup.setOnDismissListener(new FilterPopupDismissListener(this));
    }

    /**
     * Hands the refresh to the list widget; the page-0 request itself is issued from onRefresh.
     */
    private void refreshList() {
        mRecyclerView.startRefresh();
    }

    /**
     * Uses mBack and mFilter, so those fields must already be bound when onCreate calls this.
     */
    private void bindClicks() {
        mBack.setOnClickListener(new BackClickListener(this));
        mFilter.setOnClickListener(new FilterButtonClickListener(this));
    }

    /**
     * Closes the popup first, then maps the option's tag to a status string. The tag must be an
     * integer in text form, for example "3", which goes to getStatusByType(3). A missing tag or
     * non-numeric text throws, and the filter falls back to empty. The title, the highlight and a
     * fresh page-0 load all follow from the new filter.
     */
    void onFilterSelected(View view) {
        filterPopup.dismiss();
        try {
            int statusType = Integer.parseInt(view.getTag().toString());
            currentFilter = VideoStatusHelper.getStatusByType(statusType);
        } catch (Exception e) {
            currentFilter = "";
        }
        mTitleText.setText(VideoStatusHelper.getStatusTitle(currentFilter));
        resetFilterStyles();
        highlightFilter(view);
        refreshList();
    }

    /**
     * Resets every TextView option to the plain color with no drawable. Calling highlightFilter
     * right after leaves exactly one option marked.
     */
    private void resetFilterStyles() {
        for (int i = 0; i < filterRootView.getChildCount(); i++) {
            View childView = filterRootView.getChildAt(i);
            if (childView instanceof TextView) {
                TextView confirmFilter = (TextView) childView;
                confirmFilter.setTextColor(getResources().getColor(R.color.filter_text_color));
                confirmFilter.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Ignores views that are not TextViews. The check icon goes in the right-hand compound slot at
     * its intrinsic size.
     */
    private void highlightFilter(View view) {
        if (view instanceof TextView) {
            TextView confirmFilter = (TextView) view;
            confirmFilter.setTextColor(getResources().getColor(R.color.filter_text_selected_color));
            confirmFilter.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_user_my_video_filter_confirm), null);
        }
    }

    /**
     * Sets the opacity of the whole activity window, where 1.0 is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * isClean is true for a refresh from page 0 and false for appending the next page.
     */
    private void requestList(boolean isClean, String statusDesc, long page) {
        presenter.loadVideoList(isClean, statusDesc, page);
    }

    @Override
    public void onRefresh() {
        requestList(true, currentFilter, 0);
    }

    @Override
    public void onLoadMore() {
        requestList(false, currentFilter, currentPage + 1);
    }

    @Override
    public void onSecondResult(RollBackSecondResult result, ErrorCode error) {
        onRefresh();
    }

    @Override
    public void onListLoaded(UserMyVideoList data, ErrorCode error) {
        mRecyclerView.refreshComplete();
        mRecyclerView.setHasMore(false);
        if (error == ErrorCode.SUCCESS) {
            mTitleNum.setText(getString(R.string.submit_video_num_format, data.total));
            if (data.list == null || data.list.size() == 0) {
                adapter.showEmpty();
            } else {
                adapter.replaceItems(data.list);
                mRecyclerView.setHasMore(data.hasMore);
                currentPage = data.pn;
            }
        } else {
            adapter.showError();
        }
    }

    @Override
    public void onMoreListLoaded(UserMyVideoList data, ErrorCode error) {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(false);
        if (error == ErrorCode.SUCCESS) {
            adapter.appendItems(data.list);
            mRecyclerView.setHasMore(data.hasMore);
            mTitleNum.setText(getString(R.string.submit_video_num_format, data.total));
            currentPage = data.pn;
        } else {
            adapter.showError();
        }
    }

    @Override
    public List<UserMyVideoList.UserMyVideoModel> getListData() {
        return adapter.getItems();
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bottomPopup != null && bottomPopup.isShowing()) {
            bottomPopup.dismiss();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
}
