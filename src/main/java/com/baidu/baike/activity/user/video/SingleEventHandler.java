package com.baidu.baike.activity.user.video;

import com.baidu.baike.support.video.VideoPlayerManager;

/** A video of the detail page played to its end (107): playing it again asks for a fresh link. */
public class SingleEventHandler implements VideoPlayerManager.EventHandler {
    private final MyVideoDetailActivity mActivity;

    public SingleEventHandler(MyVideoDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onEvent(int event) {
        mActivity.canPlay = false;
    }
}
