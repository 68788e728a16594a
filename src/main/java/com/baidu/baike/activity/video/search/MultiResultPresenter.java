package com.baidu.baike.activity.video.search;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/** Lists the lemmas that share a title (wikiapp/second/getlemmadisam). */
public class MultiResultPresenter extends BasePresenter<SearchResultCallback> {

    public MultiResultPresenter(SearchResultCallback view) {
        super(view);
    }

    public void search(String title) {
        request(api().searchMultiVideoWords(title), result -> mView.onSearchResult(result, ErrorCode.SUCCESS),
                code -> mView.onSearchResult(null, code));
    }
}
