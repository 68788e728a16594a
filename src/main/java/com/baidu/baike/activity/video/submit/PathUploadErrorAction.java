package com.baidu.baike.activity.video.submit;

import app.log.AppLogger;
import rx.functions.Action1;

/** A video path that could not be taken: nothing is submitted. */
public class PathUploadErrorAction implements Action1<Throwable> {
    private final VideoSubmitActivity mActivity;

    public PathUploadErrorAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Throwable e) {
        AppLogger.exception("VideoSubmitActivity", "upload by path", e);
    }
}
