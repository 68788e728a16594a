package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.common.net.UserMyVideoList;

/** A tap on a row: the provider's select listener gets the row's video. */
public class ItemClickListener implements View.OnClickListener {
    private final MyVideoListProvider mProvider;
    private final UserMyVideoList.UserMyVideoModel mData;

    public ItemClickListener(MyVideoListProvider provider, UserMyVideoList.UserMyVideoModel data) {
        mProvider = provider;
        mData = data;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.selectListener != null) {
            mProvider.selectListener.onItemClick(mData.secondId);
        }
    }
}
