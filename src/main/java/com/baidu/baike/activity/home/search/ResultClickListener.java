package com.baidu.baike.activity.home.search;

import com.baidu.baike.common.net.SearchResultList;

import rx.functions.Action1;

/** A result row's click: hands the row to the provider's listener, when one is set. */
public class ResultClickListener implements Action1<Void> {
    private final HomeSearchResultProvider mProvider;
    private final SearchResultList.SearchResultModel mModel;

    public ResultClickListener(HomeSearchResultProvider provider, SearchResultList.SearchResultModel model) {
        mProvider = provider;
        mModel = model;
    }

    @Override
    public void call(Void click) {
        if (mProvider.listener != null) {
            mProvider.listener.onResultClick(mModel);
        }
    }
}
