package com.baidu.baike.activity.video.recommend;

import android.view.View;

/** 取消: the screen closes. */
class CancelClickAction implements View.OnClickListener {
    private final RecommendActivity activity;

    CancelClickAction(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
