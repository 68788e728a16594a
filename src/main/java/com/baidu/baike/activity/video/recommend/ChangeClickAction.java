package com.baidu.baike.activity.video.recommend;

import android.view.View;

/** 换一换: the icon turns while the next words are asked for (LoadFinishedAction stops it). */
class ChangeClickAction implements View.OnClickListener {
    private final RecommendActivity activity;

    ChangeClickAction(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchImage.startAnimation(activity.rotateAnimation);
        activity.requestWords(activity.requestCount);
    }
}
