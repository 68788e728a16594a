package com.baidu.baike.base.ui;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.baike.R;
import com.baidu.baike.base.request.BaseRequestManager;

/**
 * A sliding screen that loads its content with a request manager: loadData runs once the screen is
 * made, toggleLoading shows or hides the layout's loading view (R.id.loading_layout), and a failed
 * request hides it and lets onEmptyClick decide on the empty view (R.id.empty_layout), whose click
 * loads again.
 */
public abstract class LoadingSlidingActivity extends SlidingBackAcitivity implements Response.ErrorListener {
    protected BaseRequestManager manager;
    private View loadingView;
    private View emptyView;

    protected abstract void loadData();

    protected abstract void onEmptyClick();

    @Override
    protected void initView() {
        loadingView = findViewById(R.id.loading_layout);
        emptyView = findViewById(R.id.empty_layout);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmptyView();
                loadData();
            }
        });
        findViewById(R.id.bar_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
    }

    /** Shows the loading view when it is hidden, hides it when it shows. */
    public void toggleLoading() {
        loadingView.setVisibility(loadingView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    protected void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        toggleLoading();
        onEmptyClick();
    }
}
