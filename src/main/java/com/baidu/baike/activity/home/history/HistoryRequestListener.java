package com.baidu.baike.activity.home.history;

import com.baidu.baike.common.net.FavoriteRequestResult;

import rx.functions.Action1;

/** Shows on the bottom bar whether the day is a favourite. */
public class HistoryRequestListener implements Action1<FavoriteRequestResult> {
    private final HomeHistoryActivity mActivity;

    public HistoryRequestListener(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(FavoriteRequestResult result) {
        mActivity.mBottomBar.setFavoriteState(result.isFavorite);
    }
}
