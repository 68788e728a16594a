package com.baidu.baike.activity.video.submit;

import rx.functions.Action1;

/** The cover picked on the cover screen becomes the one the draft keeps and the submit uploads. */
public class SelectedCoverAction implements Action1<String> {
    private final VideoSubmitActivity mActivity;

    public SelectedCoverAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(String coverPath) {
        mActivity.coverPath = coverPath;
    }
}
