package com.baidu.baike.activity.home.search;

import android.view.View;

import com.baidu.baike.common.net.SearchWordsList;

/** A row's arrow: hands the row to the provider's listener, when one is set. */
public class ArrowClickListener implements View.OnClickListener {
    private final HomeSearchHistoryItemProvider mProvider;
    private final SearchWordsList.SearchWordsModel mModel;

    public ArrowClickListener(HomeSearchHistoryItemProvider provider, SearchWordsList.SearchWordsModel model) {
        mProvider = provider;
        mModel = model;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onArrowClick(mModel);
        }
    }
}
