package com.baidu.baike.activity.video.recommend;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/** Asks the older API for the recommended words (wikiapp/second/recommendlemmas). */
public class RecommendPresenter extends BasePresenter<RecommendView> {

    public RecommendPresenter(RecommendView view) {
        super(view);
    }

    /** count words; each call brings the next ones. */
    public void loadWords(int count) {
        request(api().recommendWord(count), words -> mView.onLoaded(words, ErrorCode.SUCCESS),
                code -> mView.onLoaded(null, code));
    }
}
