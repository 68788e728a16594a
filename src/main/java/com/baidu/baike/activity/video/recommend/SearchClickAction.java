package com.baidu.baike.activity.video.recommend;

import android.view.View;

import com.baidu.baike.activity.video.search.VideoSearchActivity;

/** The search box: the video word search opens. */
class SearchClickAction implements View.OnClickListener {
    private final RecommendActivity activity;

    SearchClickAction(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(VideoSearchActivity.createIntent(activity));
    }
}
