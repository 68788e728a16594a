package com.baidu.baike.activity.user.video;

import com.baidu.kc.network.ErrorCode;

import rx.functions.Action1;

/** No fresh link for the chosen video: the page says why. */
public class PlayUrlErrorCallback implements Action1<ErrorCode> {
    private final MyVideoDetailActivity mActivity;

    public PlayUrlErrorCallback(MyVideoDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(ErrorCode error) {
        mActivity.showToast(error.getErrorInfo());
    }
}
