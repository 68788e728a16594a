package com.baidu.baike.activity.video.recommend;

import com.baidu.baike.activity.video.material.ShowMaterialActivity;

/**
 * A recommended word picked: the material screen opens with every page (category 3), its network
 * page searching pictures of the word and its description.
 */
class RecommendWordClickListener implements RecommendItemProvider.OnWordClickListener {
    private final RecommendActivity activity;

    RecommendWordClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordClick(String word, String videoId) {
        activity.startActivity(ShowMaterialActivity.createIntent(activity, 3, word, videoId));
    }
}
