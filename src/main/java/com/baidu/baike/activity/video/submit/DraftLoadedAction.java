package com.baidu.baike.activity.video.submit;

import com.baidu.baike.common.db.entity.Draft;
import com.baidu.baike.common.net.SubmitParam;
import com.bluelinelabs.logansquare.LoganSquare;

import app.log.AppLogger;
import rx.functions.Action1;

/**
 * The video's draft fills the form (title, cover, words, source); a video without a draft gets a
 * cover made from its first frame.
 */
public class DraftLoadedAction implements Action1<Draft> {
    private final VideoSubmitActivity mActivity;

    public DraftLoadedAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Draft draft) {
        if (draft == null) {
            mActivity.generateCover();
            return;
        }
        mActivity.coverPath = draft.getImageUrl() == null ? "" : draft.getImageUrl();
        mActivity.draftTitle = draft.getTitle();
        try {
            SubmitParam param = LoganSquare.parse(draft.getSubmitParam(), SubmitParam.class);
            param.secondId = draft.getSecondId();
            mActivity.submitParam = param;
            mActivity.fillFromParam(param);
        } catch (Exception e) {
            AppLogger.exception("VideoSubmitActivity", "read draft", e);
            mActivity.generateCover();
        }
    }
}
