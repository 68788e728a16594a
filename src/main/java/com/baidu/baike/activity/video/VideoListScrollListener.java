package com.baidu.baike.activity.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the floating make-video button once the header, with its own button, has scrolled out of
 * sight (the list's positions: the refresh header, then the banner header, then the videos).
 */
public class VideoListScrollListener extends RecyclerView.OnScrollListener {
    private final SecondVideoFragment mFragment;

    public VideoListScrollListener(SecondVideoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean headerGone = mFragment.layoutManager.findFirstVisibleItemPosition() > 1;
        mFragment.mBtnMakeVideoTop.setVisibility(headerGone ? View.VISIBLE : View.GONE);
    }
}
