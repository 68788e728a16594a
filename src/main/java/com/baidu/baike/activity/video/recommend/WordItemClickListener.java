package com.baidu.baike.activity.video.recommend;

import android.view.View;

import com.baidu.baike.common.net.RecommendWordList;

/** A word's cell: tells the provider's listener the word and its description. */
class WordItemClickListener implements View.OnClickListener {
    private final RecommendItemProvider provider;
    private final RecommendWordList.RecommendWordModel model;

    WordItemClickListener(RecommendItemProvider provider, RecommendWordList.RecommendWordModel model) {
        this.provider = provider;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (provider.listener != null) {
            provider.listener.onWordClick(model.lemmaTitle, model.lemmaDesc);
        }
    }
}
