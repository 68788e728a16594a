package com.baidu.baike.activity.user.history;

import android.view.View;

import com.baidu.baike.common.net.BrowseHistoryList;

/**
 * A long press on a record tells the provider's listener, with the row's position.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    private final LookHistoryProvider mProvider;
    private final LookHistoryProvider.LookHistoryHolder mHolder;
    private final BrowseHistoryList.BrowseHistory mItem;

    public ItemLongClickListener(LookHistoryProvider provider, LookHistoryProvider.LookHistoryHolder holder,
                                 BrowseHistoryList.BrowseHistory item) {
        mProvider = provider;
        mHolder = holder;
        mItem = item;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mProvider.mListener != null) {
            mProvider.mListener.onItemLongClick(mHolder.getAdapterPosition(), mItem);
        }
        return true;
    }
}
