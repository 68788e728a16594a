package com.baidu.baike.activity.video.recommend;

import com.baidu.baike.activity.video.VideoDataCache;
import com.baidu.baike.common.net.RecommendWordList;

/** Off the main thread: the words just shown are kept for when the network fails. */
class WordListTask implements Runnable {
    private final RecommendActivity activity;
    private final RecommendWordList words;

    WordListTask(RecommendActivity activity, RecommendWordList words) {
        this.activity = activity;
        this.words = words;
    }

    @Override
    public void run() {
        VideoDataCache.saveRecommendWords(activity.getApplicationContext(), words);
    }
}
