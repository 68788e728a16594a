package com.baidu.baike.activity.user.home;

import android.view.View;

import com.baidu.baike.common.net.UserMyVideoList;

/** A grid cell's click: hands its video to the provider's listener, when one is set. */
public class VideoItemClickListener implements View.OnClickListener {
    private final HomePageVideoProvider mProvider;
    private final UserMyVideoList.UserMyVideoModel mItem;

    public VideoItemClickListener(HomePageVideoProvider provider, UserMyVideoList.UserMyVideoModel item) {
        mProvider = provider;
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.mListener != null) {
            mProvider.mListener.onVideoClick(mItem);
        }
    }
}
