package com.baidu.kc.videoclip.publish;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LemmaListV1;

/** The lemma search of the publish screen, as its presenter answers it. */
public interface WordSearchView {
    void onLemmaListResult(LemmaListV1 lemmaList, ErrorCode errorCode);
}
