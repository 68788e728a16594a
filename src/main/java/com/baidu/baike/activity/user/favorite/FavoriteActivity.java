/*
 * Shows the user's favorites in a list loaded page by page through the presenter. onResume starts
 * a refresh whenever the adapter has no items. onRefresh resets mOffset and requests a reload, and
 * onLoadMore advances it. The presenter answers through showFavorites or showMoreFavorites, which
 * replace or append items and take hasMore from the data. onCancelResult removes a cancelled
 * favorite from the adapter, and showCancelDialog offers that cancellation for one item.
 */
package com.baidu.baike.activity.user.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.FavoriteList;
import com.baidu.baike.common.net.FavoriteList.CollectModel;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

/**
 * 我的收藏
 */
public class FavoriteActivity extends BaseTitleActivity implements FavoriteView, BKRecyclerView.LoadingListener {
    /**
     * Sent as the limit with every request, for the first page or a later one.
     */
    private static final long FETCH_LIMIT = 30;
    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    FavoritePresenter mPresenter = new FavoritePresenter(this);

    /**
     * Counts load-more calls, not items: a refresh sends 0 and the second load-more after it sends
     * 2, each with limit 30.
     */
    private long mOffset;
    private ProviderAdapter<CollectModel> mAdapter;
    @Bind(R.id.text_tip) TextView mTextTip;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Clearing the window background means only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        initTitle();
        initViews();
    }


    private void initTitle() {
        setTitleText(getResources().getString(R.string.collect_title));
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mAdapter = new ProviderAdapter<>();
        FavoriteProvider provider = new FavoriteProvider();
        mAdapter.register(provider);
        mAdapter.setErrorListener(new FavoriteAdapterListener(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingListener(this);

        provider.setListener(new FavoriteProviderListener(this));
    }

    void showCancelDialog(final int position, final CollectModel item) {
        new DialogBuilderHolder.ConfirmDialogBuilder().with(this).addItem(R.string.collect_cancel, R.drawable.ic_cancel_collect)
                .setOnItemClickListener(new CancelClickListener(this,item,position)).show();
    }

    @Override public void onResume() {
        super.onResume();
        // Only an empty adapter starts a refresh, so coming back to a filled list does not reload
        // it.
        if (mAdapter.getItemCount() <= 0) {
            mRecyclerView.startRefresh();
        }
    }

    private void loadFavorites(final boolean reload) {
        mPresenter.requestFavorites(mOffset, FETCH_LIMIT, reload);
    }

    @Override
    public void showFavorites(final FavoriteList data, final ErrorCode errorCode, final boolean reload) {
        mRecyclerView.refreshComplete();
        mRecyclerView.setHasMore(false);
        // Indicators and the tip are reset first, so every outcome, errors included, leaves
        // load-more off and the tip hidden unless the success branch turns them on.
        mTextTip.setVisibility(View.GONE);
        if(errorCode==ErrorCode.SUCCESS && data!=null && data.list!=null){
            // After a reload the tip is shown only when the list is empty. hasMore is taken
            // from the data.
            if (reload && data.list.isEmpty()) {
                mTextTip.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setHasMore(data.hasMore);
            mAdapter.replaceItems(data.list);
        } else {
            if (reload) {
                mAdapter.showError();
            } else {
                mAdapter.showError();
            }
        }
    }

    @Override
    public void showMoreFavorites(final FavoriteList data, final ErrorCode errorCode) {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(false);
        // A failed load-more, or one with null data or list, keeps the current items and leaves
        // load-more off.
        if(errorCode==ErrorCode.SUCCESS && data!=null && data.list!=null){
            mRecyclerView.setHasMore(data.hasMore);
            mAdapter.appendItems(data.list);
        }
    }

    @Override
    public void onCancelResult(final int position, final ErrorCode code) {
        if (code==ErrorCode.SUCCESS) {
            // The list's position counts the refresh header row, so the adapter's index is
            // position - 1.
            mAdapter.getItems().remove(position-1);
            // For example, position 1 removes and announces index 0, so only that row animates
            // out.
            mAdapter.notifyItemRemoved(position-1);
        } else {
            showToast(R.string.collect_delete_tip);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context,FavoriteActivity.class);
        return intent;
    }

    @Override public void onRefresh() {
        mOffset=0;
        loadFavorites(true);
    }

    @Override public void onLoadMore() {
        // Advanced before loadFavorites reads it, so the first load-more requests offset 1.
        mOffset++;
        loadFavorites(false);
    }
}
