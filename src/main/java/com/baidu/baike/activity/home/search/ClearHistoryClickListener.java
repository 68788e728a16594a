package com.baidu.baike.activity.home.search;

import android.view.View;

import com.baidu.baike.common.net.SearchWordsList;

/** The footer's clear button: hands its row to the provider's listener, when one is set. */
public class ClearHistoryClickListener implements View.OnClickListener {
    private final HomeSearchFooterProvider mProvider;
    private final SearchWordsList.SearchWordsModel mModel;

    public ClearHistoryClickListener(HomeSearchFooterProvider provider, SearchWordsList.SearchWordsModel model) {
        mProvider = provider;
        mModel = model;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onClearHistory(mModel);
        }
    }
}
