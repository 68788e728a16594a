package com.baidu.baike.activity.home.search;

import com.baidu.baike.common.db.entity.SearchHistoryEntity;
import com.baidu.baike.common.net.SearchResultList;
import com.baidu.baike.common.net.SearchWordsList;
import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** What the search page is told: suggestions for the input, search results and the saved words. */
public interface SearchView {
    void onSuggestLoaded(SearchWordsList result, ErrorCode code);

    void onResultLoaded(SearchResultList result, ErrorCode code);

    void onHistoryLoaded(List<SearchHistoryEntity> history, ErrorCode code);
}
