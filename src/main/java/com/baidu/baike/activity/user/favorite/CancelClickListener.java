package com.baidu.baike.activity.user.favorite;

import com.baidu.baike.common.net.FavoriteList.CollectModel;
import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;

/**
 * The remove entry of a favourite's menu: it asks the server to remove the favourite.
 */
public class CancelClickListener implements DialogBuilderHolder.OnItemClickListener {
    private final FavoriteActivity mActivity;
    private final CollectModel mItem;
    private final int mPosition;

    public CancelClickListener(FavoriteActivity activity, CollectModel item, int position) {
        mActivity = activity;
        mItem = item;
        mPosition = position;
    }

    @Override
    public void onItemClick(int index) {
        mActivity.mPresenter.cancelFavorite(mPosition, mItem);
    }
}
