package com.baidu.baike.activity.home.search;

import com.baidu.baike.activity.web.WebLauncher;
import com.baidu.baike.common.net.SearchResultList;

/** A result's row: saves its title with its page and opens the page. */
public class ResultItemClickListener implements HomeSearchResultProvider.OnSearchResultListener {
    private final HomeSearchActivity mActivity;

    public ResultItemClickListener(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onResultClick(SearchResultList.SearchResultModel model) {
        mActivity.mPresenter.saveHistory(model.lemmaTitle, model.url);
        WebLauncher.start(mActivity, model.url);
    }
}
