package com.baidu.kc.videoclip.publish;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;

import app.ui.base.ViewRequestBinder;

/** Searches the lemmas whose title holds the query (/app/celebrity/lemma/list). */
public class WordSearchPresenter extends ViewRequestBinder {
    private final WordSearchView mView;

    public WordSearchPresenter(WordSearchView view) {
        mView = view;
    }

    public void searchLemma(String query) {
        addDisposable(HttpHelper.request(HttpHelper.api().lemmaListV1(query),
                list -> mView.onLemmaListResult(list, ErrorCode.SUCCESS),
                e -> mView.onLemmaListResult(null, e.getLocalErrorCode())));
    }
}
