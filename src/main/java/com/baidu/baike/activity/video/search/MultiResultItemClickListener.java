package com.baidu.baike.activity.video.search;

import com.baidu.baike.common.net.RecommendWordList;

import rx.functions.Action1;

/** A lemma row's click: hands the lemma to the provider's listener, when one is set. */
public class MultiResultItemClickListener implements Action1<Void> {
    private final VideoSearchMultiResultProvider mProvider;
    private final RecommendWordList.RecommendWordModel mItem;

    public MultiResultItemClickListener(VideoSearchMultiResultProvider provider, RecommendWordList.RecommendWordModel item) {
        mProvider = provider;
        mItem = item;
    }

    @Override
    public void call(Void click) {
        if (mProvider.listener != null) {
            mProvider.listener.onResultClick(mItem);
        }
    }
}
