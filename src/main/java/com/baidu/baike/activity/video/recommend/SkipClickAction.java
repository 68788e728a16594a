package com.baidu.baike.activity.video.recommend;

import android.view.View;

import com.baidu.baike.activity.video.material.ShowMaterialActivity;

/** 跳过: no word; the material screen opens with the device's pictures and videos (category 2). */
class SkipClickAction implements View.OnClickListener {
    private final RecommendActivity activity;

    SkipClickAction(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(ShowMaterialActivity.createIntent(activity, 2, null, null));
    }
}
