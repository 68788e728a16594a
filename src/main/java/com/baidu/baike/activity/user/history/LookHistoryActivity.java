/*
 * Shows the user's browsing history as a paged list, with a title-bar button that clears all of
 * it. Pull-to-refresh and load-more reset or advance mPageIndex and ask LookHistoryPresenter for
 * 30 items at a time. The presenter answers through the HistoryView callbacks, which replace,
 * append or remove adapter items and enable or disable the clear button. Row clicks and long
 * clicks reach HistoryActionHandler through LookHistoryProvider. showDeleteDialog offers a delete
 * entry for one row, and the title button opens a confirm dialog that hands the full clear to
 * ClearHistoryClickListener. onCreate builds mAdapter and the list wiring, so the callbacks assume
 * it has run.
 */
package com.baidu.baike.activity.user.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.net.BrowseHistoryList;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.toast2.ToastUtil;
import com.baidu.baike.common.widget.dialog.ConfirmDialog;
import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import java.util.List;

/**
 * 用户-浏览历史
 *
 */
public class LookHistoryActivity extends BaseTitleActivity implements HistoryView,
        BKRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;
    ProviderAdapter<BrowseHistoryList.BrowseHistory> mAdapter;

    /**
     * Built when the activity object is constructed, before onCreate, and is the same instance
     * createPresenter returns.
     */
    LookHistoryPresenter mPresenter = new LookHistoryPresenter(this);

    /**
     * Zero-based page of the latest request, sent with PAGE_SIZE on every load: onRefresh sets it
     * to 0 and each onLoadMore adds 1, so the third load-more after a refresh asks for page 3.
     */
    private int mPageIndex;
    private static final long PAGE_SIZE = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_look_history);
        initTitle();
        initRecyclerView();
    }

    private void initTitle() {
        setTitleText(getResources().getString(R.string.look_history_title));
        setRightTextRes(R.string.delete_all);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new ProviderAdapter<>();
        LookHistoryProvider p = new LookHistoryProvider();
        mAdapter.register(p);
        mAdapter.setErrorListener(new AdapterStateListener(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setDivider(R.color.title_bottom_line, 1);
        mRecyclerView.setLoadingListener(this);
        p.setListener(new HistoryActionHandler(this));
        // Called only after the adapter, layout manager, divider and listeners are attached.
        mRecyclerView.refresh();

    }

    /**
     * Opens a one-entry dialog with a delete action; DeleteItemClickListener gets this activity,
     * the row's item and its adapter position, the position that onHistoryDeleted later turns into
     * a list index.
     */
    void showDeleteDialog(final int position, final BrowseHistoryList.BrowseHistory prj) {
        new DialogBuilderHolder.ConfirmDialogBuilder()
                .with(this)
                .addItem(R.string.delete, R.drawable.ic_trash)
                .setOnItemClickListener(new DeleteItemClickListener(this, prj, position))
                .show();
    }

    public static Intent getStartIntent(final Context context) {
        return new Intent(context, LookHistoryActivity.class);
    }

    @Override
    public void onHistoryLoaded(ErrorCode result, BrowseHistoryList page) {
        // Ends the refresh indicator and clears has-more before checking the result, so a failed
        // load leaves load-more off; only a successful page turns it back on from page.hasMore.
        mRecyclerView.refreshComplete();
        mRecyclerView.setHasMore(false);
        if (result == ErrorCode.SUCCESS && page != null && page.list != null) {
            mRecyclerView.setHasMore(page.hasMore);
            mAdapter.replaceItems(page.list);
            // Clear-all is enabled only when the refreshed list holds items; a page with 0 items
            // disables it.
            setRightEnabled(mAdapter.getItemCount() > 0);
        } else {
            // A failed refresh disables clear-all and switches the adapter to its error state.
            setRightEnabled(false);
            mAdapter.showError();
        }
    }

    @Override
    public void onMoreHistoryLoaded(ErrorCode result, BrowseHistoryList page) {
        // Same order as onHistoryLoaded: end the footer, then keep load-more off unless the new
        // page reports more.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(false);
        if (result == ErrorCode.SUCCESS && page != null && page.list != null) {
            mRecyclerView.setHasMore(page.hasMore);
            mAdapter.appendItems(page.list);
        } else {
            // A failed load-more keeps the rows already shown and only toasts; mPageIndex keeps
            // the value onLoadMore gave it.
            ToastUtil.show(this, R.string.net_error);
        }
    }

    @Override
    public void onHistoryDeleted(ErrorCode result, int position, int deleteMode) {
        // Runs for success and failure alike, before the result is checked.
        showContent();
        // A successful result with a deleteMode other than 1 or 0 leaves the list untouched.
        if (result == ErrorCode.SUCCESS) {
            // 1: everything was deleted, 0: a single item was deleted
            if (deleteMode == 1) {
                // Clears the adapter's item list in place, then notifyDataSetChanged redraws it
                // with no rows.
                List<BrowseHistoryList.BrowseHistory> items = mAdapter.getItems();
                items.clear();
                mAdapter.notifyDataSetChanged();
            } else if (deleteMode == 0) {
                // the list index is one less than the adapter position
                mAdapter.getItems().remove(position-1);
                // position must be at least 1; for adapter position 3 the item at list index 2 is
                // removed, and that same index goes to notifyItemRemoved.
                mAdapter.notifyItemRemoved(position-1);
            }
        } else {
            showToast(R.string.delete_fail_tip);
        }
    }

    @Override
    public void onRightTextClick(View v) {
        // Cancel/OK dialog whose confirm listener, ClearHistoryClickListener, takes over the
        // clear-all request.
        new ConfirmDialog.ConfirmDialogBuilder().with(this)
                .setButtons(R.string.cancel, R.string.ok)
                .setMessage(getResources().getString(R.string.delete_all_tip))
                .setOnConfirmListener(new ClearHistoryClickListener(this))
                .show();
    }

    private void requestHistory(final boolean init) {
        // Refresh and load-more both pass through here with the current mPageIndex, so the index
        // must be set before this call.
        mPresenter.loadHistory(mPageIndex, PAGE_SIZE, init);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0; its result replaces the loaded rows in
        // onHistoryLoaded.
        mPageIndex = 0;
        requestHistory(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 1.
        ++mPageIndex;
        requestHistory(false);
    }
}
