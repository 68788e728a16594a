package com.baidu.baike.activity.home.history;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Hides the bottom bar while the list scrolls down and shows it again when it scrolls up. */
public class BottomBarScrollListener extends RecyclerView.OnScrollListener {
    private final HomeHistoryActivity mActivity;

    public BottomBarScrollListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            mActivity.mBottomBar.setVisibility(View.GONE);
        } else if (dy < 0) {
            mActivity.mBottomBar.setVisibility(View.VISIBLE);
        }
    }
}
