package com.baidu.baike.activity.video.search;

import com.baidu.baike.common.net.RecommendWordList;

import rx.functions.Action1;

/** A word row's click: hands the word to the provider's listener, when one is set. */
public class SearchItemClickListener implements Action1<Void> {
    private final VideoSearchProvider mProvider;
    private final RecommendWordList.RecommendWordModel mItem;

    public SearchItemClickListener(VideoSearchProvider provider, RecommendWordList.RecommendWordModel item) {
        mProvider = provider;
        mItem = item;
    }

    @Override
    public void call(Void click) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemClick(mItem);
        }
    }
}
