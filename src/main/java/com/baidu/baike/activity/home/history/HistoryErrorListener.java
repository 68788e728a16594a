package com.baidu.baike.activity.home.history;

import android.view.View;

import com.baidu.kc.network.ErrorCode;

import rx.functions.Action1;

/** When the favourite state can't be had, the bottom bar offers no favourite button. */
public class HistoryErrorListener implements Action1<ErrorCode> {
    private final HomeHistoryActivity mActivity;

    public HistoryErrorListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(ErrorCode code) {
        mActivity.mBottomBar.setFavoriteBtnVisibility(View.GONE);
    }
}
