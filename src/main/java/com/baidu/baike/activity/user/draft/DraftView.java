package com.baidu.baike.activity.user.draft;

import com.baidu.baike.common.db.entity.Draft;
import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** What the draft page shows of a page of drafts: the first page in place of the list, or one more below. */
public interface DraftView {
    void onRefreshDrafts(ErrorCode errorCode, List<Draft> drafts);

    void onLoadMoreDrafts(ErrorCode errorCode, List<Draft> drafts);
}
