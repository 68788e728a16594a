package com.baidu.baike.activity.user.favorite;

import android.view.View;

import com.baidu.baike.common.net.FavoriteList.CollectModel;

/**
 * A long press on a favourite tells the provider's listener, with the row's position.
 */
public class CollectLongClickListener implements View.OnLongClickListener {
    private final FavoriteProvider mProvider;
    private final FavoriteProvider.CollectHolder mHolder;
    private final CollectModel mItem;

    public CollectLongClickListener(FavoriteProvider provider, FavoriteProvider.CollectHolder holder, CollectModel item) {
        mProvider = provider;
        mHolder = holder;
        mItem = item;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mProvider.mListener != null) {
            mProvider.mListener.onCancelClick(mHolder.getAdapterPosition(), mItem);
        }
        return true;
    }
}
