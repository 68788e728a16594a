package com.baidu.baike.activity.user.draft;

import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

import rx.functions.Func1;

/** The draft of a video, by the video's id; an id that is no number fails the load. */
public class DraftQueryFunc implements Func1<String, Draft> {
    private final DraftActivity mActivity;

    public DraftQueryFunc(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public Draft call(String wikiId) {
        Draft draft = DraftManager.getInstance().getDraft(Long.parseLong(wikiId));
        if (draft == null) {
            throw new IllegalStateException("no draft of " + wikiId);
        }
        return draft;
    }
}
