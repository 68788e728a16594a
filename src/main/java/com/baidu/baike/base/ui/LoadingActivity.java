package com.baidu.baike.base.ui;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.baidu.baike.R;
import com.baidu.baike.base.manager.BaseManager;
import com.baidu.baike.common.BaikeActivity;

/**
 * A screen that loads its content through a paging request manager: initManager makes the
 * manager with the screen's listeners, the first page is asked for once the screen is made, and
 * the layout's loading view (R.id.loading_layout) shows until dismissLoading, its empty view
 * (R.id.empty_layout) on showEmptyView.
 */
public abstract class LoadingActivity extends BaikeActivity {
    protected BaseManager mManager;
    private View mLoadingView;
    private View mEmptyView;

    protected abstract void initManager();

    protected abstract Response.Listener<?> getResponseListener();

    protected abstract Response.ErrorListener getErrorListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initManager();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getData(true);
    }

    @Override
    protected void initView() {
        mLoadingView = findViewById(R.id.loading_layout);
        mEmptyView = findViewById(R.id.empty_layout);
    }

    /** Asks the manager for the first page, showing the loading view when showLoading is set. */
    protected void getData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        if (mManager != null) {
            mManager.getData();
        }
    }

    protected void showLoading() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    protected void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
