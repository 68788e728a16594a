package com.baidu.baike.activity.home.search;

import com.baidu.baike.common.net.SearchWordsList;

/** A suggestion's row opens its page; its arrow puts the word in the search box. */
public class SuggestItemClickListener extends HistoryItemClickListener {

    public SuggestItemClickListener(HomeSearchActivity activity) {
        super(activity);
    }

    @Override
    public void onItemClick(SearchWordsList.SearchWordsModel model) {
        mActivity.onSuggestionClicked(model);
    }
}
