package com.baidu.baike.activity.home.search;

import com.baidu.baike.common.net.SearchWordsList;

/** The history's footer: asks before forgetting the saved words. */
public class FooterClickListener implements HomeSearchFooterProvider.OnClearHistoryListener {
    private final HomeSearchActivity mActivity;

    public FooterClickListener(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClearHistory(SearchWordsList.SearchWordsModel model) {
        mActivity.showClearHistoryDialog();
    }
}
