package com.baidu.baike.activity.home.search;

import android.view.View;

import com.baidu.baike.common.net.SearchWordsList;

/**
 * A saved word's row. Made by the provider with its row, a click hands the row to the provider's
 * listener; made by the page, it is that listener: a word that opened a page opens it again, any
 * other is searched, and the arrow puts the word in the search box.
 */
public class HistoryItemClickListener implements View.OnClickListener,
        HomeSearchHistoryItemProvider.OnHistoryItemListener {
    private HomeSearchHistoryItemProvider mProvider;
    private SearchWordsList.SearchWordsModel mModel;
    HomeSearchActivity mActivity;

    public HistoryItemClickListener(HomeSearchHistoryItemProvider provider, SearchWordsList.SearchWordsModel model) {
        mProvider = provider;
        mModel = model;
    }

    public HistoryItemClickListener(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemClick(mModel);
        }
    }

    @Override
    public void onItemClick(SearchWordsList.SearchWordsModel model) {
        if (model.url != null && model.url.length() > 0) {
            mActivity.onSuggestionClicked(model);
        } else {
            onArrowClick(model);
            mActivity.searchText();
        }
    }

    @Override
    public void onArrowClick(SearchWordsList.SearchWordsModel model) {
        mActivity.mSearchText.setText(model.lemmaTitle);
        mActivity.mSearchText.setSelection(mActivity.mSearchText.getText().length());
    }
}
