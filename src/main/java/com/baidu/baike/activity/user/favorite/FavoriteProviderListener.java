package com.baidu.baike.activity.user.favorite;

import com.baidu.baike.common.net.FavoriteList.CollectModel;

/**
 * A long press on a favourite offers to remove it.
 */
public class FavoriteProviderListener implements FavoriteProvider.FavoriteItemListener {
    private final FavoriteActivity mActivity;

    public FavoriteProviderListener(FavoriteActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCancelClick(int position, CollectModel item) {
        mActivity.showCancelDialog(position, item);
    }
}
