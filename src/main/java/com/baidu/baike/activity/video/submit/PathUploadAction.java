package com.baidu.baike.activity.video.submit;

import rx.functions.Action1;

/** A video given by its path is the one the screen submits. */
public class PathUploadAction implements Action1<String> {
    private final VideoSubmitActivity mActivity;

    public PathUploadAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(String path) {
        mActivity.videoPath = path;
        mActivity.runOnUiThread(mActivity::submit);
    }
}
