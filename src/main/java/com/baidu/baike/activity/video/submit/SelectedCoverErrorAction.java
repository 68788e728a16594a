package com.baidu.baike.activity.video.submit;

import app.log.AppLogger;
import rx.functions.Action1;

/** A cover that could not be taken keeps the one before it. */
public class SelectedCoverErrorAction implements Action1<Throwable> {
    private final VideoSubmitActivity mActivity;

    public SelectedCoverErrorAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Throwable e) {
        AppLogger.exception("VideoSubmitActivity", "select cover", e);
    }
}
