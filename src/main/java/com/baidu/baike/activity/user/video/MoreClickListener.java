package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.common.net.UserMyVideoList;

/** A row's more button: the provider's action listener gets the row's video and statuses. */
public class MoreClickListener implements View.OnClickListener {
    private final MyVideoListProvider mProvider;
    private final UserMyVideoList.UserMyVideoModel mData;

    public MoreClickListener(MyVideoListProvider provider, UserMyVideoList.UserMyVideoModel data) {
        mProvider = provider;
        mData = data;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.actionListener != null) {
            mProvider.actionListener.onItemAction(mData.secondId, mData.status, mData.versionStatus);
        }
    }
}
