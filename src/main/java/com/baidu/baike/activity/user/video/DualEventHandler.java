package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.support.video.VideoPlayerManager;

/** A player of the detail page entered (108) or left (109) full screen: the bottom bar hides or shows. */
public class DualEventHandler implements VideoPlayerManager.EventHandler {
    private final MyVideoDetailActivity mActivity;

    public DualEventHandler(MyVideoDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onEvent(int event) {
        mActivity.mBottomLayout.setVisibility(event == 108 ? View.GONE : View.VISIBLE);
    }
}
