package com.baidu.baike.activity.user.video;

import com.baidu.baike.common.net.PlayModelList;

import rx.functions.Action1;

/** The fresh link of the chosen video: its player plays from it. */
public class PlayUrlCallback implements Action1<PlayModelList> {
    private final MyVideoDetailActivity mActivity;

    public PlayUrlCallback(MyVideoDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(PlayModelList result) {
        if (result.list != null && !result.list.isEmpty() && mActivity.currentPlayer != null) {
            mActivity.canPlay = true;
            mActivity.currentPlayer.setPlayUrl(result.list.get(0).playUrl);
        }
    }
}
