package com.baidu.baike.activity.user.message;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.app.AppConstants;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.toast2.ToastUtil;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.UserMessageList;
import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.core.preference.AppPreferences;

public class MessageListActivity extends
        BaseTitleActivity implements MessageListView, BKRecyclerView.LoadingListener {
    ProviderAdapter<UserMessageList.UserMessageModel> adapter;

    MessageListPresenter mMessageListPresenter = new MessageListPresenter(this);

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    private long page = 0;

    int pointPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_list);
        initView();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages(0, false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return mMessageListPresenter;
    }

    private void initView() {
        setTitleText(getResources().getString(R.string.user_msg_title));
        AppPreferences.getInstance().putBoolean(AppConstants.MSG_READ_MSG_TAG, true);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        adapter = new ProviderAdapter<>();
        MessageListProvider provider = new MessageListProvider();
        adapter.register(provider);
        adapter.setErrorListener(new AdapterEventListener(this));
        adapter.setEmptyListener(new AdapterEmptyListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        provider.setListener(new ProviderActionListener(this));
    }

    void deleteMessage(final long messgeId, final int position) {
        new DialogBuilderHolder.ConfirmDialogBuilder().with(this)
            .addItem(R.string.delete, R.drawable.ic_delete_list_item)
            .setOnItemClickListener(new DeleteConfirmListener(this,messgeId,position))
            .show();
    }

    @Override
    public void showMessages(UserMessageList list, ErrorCode error) {
        mRecyclerView.refreshComplete();
        mRecyclerView.setHasMore(false);
        showContent();
        if (error == ErrorCode.SUCCESS) {
            mRecyclerView.setHasMore(list.hasMore);
            adapter.replaceItems(list.list);
        } else {
            adapter.clearItems();
        }
    }

    @Override
    public void appendMessages(UserMessageList list, ErrorCode error) {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(false);
        showContent();
        if (error == ErrorCode.SUCCESS) {
            mRecyclerView.setHasMore(list.hasMore);
            adapter.appendItems(list.list);
        } else {
            ToastUtil.show(this, R.string.net_error);
        }
    }

    @Override
    public void showDeleteResult(int position, ErrorCode error) {
        if (error == ErrorCode.SUCCESS) {
            adapter.getItems().remove(position - 1);
            adapter.notifyItemRemoved(position - 1);
        } else {
            showToast(R.string.user_msg_delete_tip);
        }
    }

    @Override
    public void onRefresh() {
        loadMessages(0, false, true);
    }

    @Override
    public void onLoadMore() {
        loadMessages(++page, true, true);
    }

    private void loadMessages(long start, boolean isAppend, boolean fromListView) {
        if (fromListView) {
            mMessageListPresenter.requestMessages(start, isAppend ? false : true);
        } else{
            if (pointPosition != -1) {
                hidePoint(mRecyclerView.getLayoutManager().findViewByPosition(pointPosition).findViewById(R.id.image_point));
            } else {
                showLoading();
                mMessageListPresenter.requestMessages(start, true);
            }
        }

    }

    public void hidePoint(final View point) {
        if (point.getVisibility() != View.GONE) {
            final float width = point.getWidth();
            final float height = point.getHeight();
            ObjectAnimator anim = ObjectAnimator.ofFloat(point, "alpha", 1f, 0f);
            anim.addUpdateListener(new PointAnimationListener(this, point, width, height));
            anim.setDuration(1000);
            anim.start();
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MessageListActivity.class);
    }

}
