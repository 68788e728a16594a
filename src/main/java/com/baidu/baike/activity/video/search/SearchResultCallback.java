package com.baidu.baike.activity.video.search;

import com.baidu.baike.common.net.RecommendWordList;
import com.baidu.kc.network.ErrorCode;

/** Receives the lemma words found for a search, or the ErrorCode of a failed one (result null). */
public interface SearchResultCallback {
    void onSearchResult(RecommendWordList result, ErrorCode errorCode);
}
