package com.baidu.baike.activity.user.history;

import android.app.Activity;

import com.baidu.baike.activity.web.WebInternalActivity;
import com.baidu.baike.common.net.BrowseHistoryList;

import rx.functions.Action1;

/**
 * A tap on a record opens its page and tells the provider's listener.
 */
public class ItemClickListener implements Action1<Void> {
    private final LookHistoryProvider mProvider;
    private final BrowseHistoryList.BrowseHistory mItem;
    private final Activity mActivity;
    private final String mUrl;
    private final LookHistoryProvider.LookHistoryHolder mHolder;

    public ItemClickListener(LookHistoryProvider provider, BrowseHistoryList.BrowseHistory item, Activity activity,
                             String url, LookHistoryProvider.LookHistoryHolder holder) {
        mProvider = provider;
        mItem = item;
        mActivity = activity;
        mUrl = url;
        mHolder = holder;
    }

    @Override
    public void call(Void click) {
        mActivity.startActivity(WebInternalActivity.createIntent(mActivity, mUrl, mItem.title));
        if (mProvider.mListener != null) {
            mProvider.mListener.onItemClick(mHolder.getAdapterPosition(), mItem);
        }
    }
}
