package com.baidu.baike.activity.user.favorite;

import android.app.Activity;

import com.baidu.baike.activity.web.WebInternalActivity;
import com.baidu.baike.common.net.FavoriteList.CollectModel;

import rx.functions.Action1;

/**
 * A tap on a favourite opens its page.
 */
public class FavoriteClickAction implements Action1<Void> {
    private final FavoriteProvider mProvider;
    private final CollectModel mItem;
    private final Activity mActivity;
    private final String mUrl;

    public FavoriteClickAction(FavoriteProvider provider, CollectModel item, Activity activity, String url) {
        mProvider = provider;
        mItem = item;
        mActivity = activity;
        mUrl = url;
    }

    @Override
    public void call(Void click) {
        mActivity.startActivity(WebInternalActivity.createIntent(mActivity, mUrl, mItem.title));
    }
}
