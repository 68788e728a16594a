package com.baidu.baike.activity.video;

import android.view.View;

import com.baidu.baike.activity.user.video.MyVideoDetailActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.net.SecondVideoList;

/** A tap on a video row opens the video's detail page. */
public class VideoItemClickListener implements ProviderAdapter.OnItemClickListener<SecondVideoList.SecondVideoModel> {
    private final SecondVideoFragment mFragment;

    public VideoItemClickListener(SecondVideoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onItemClick(View view, SecondVideoList.SecondVideoModel item) {
        mFragment.startActivity(MyVideoDetailActivity.createIntent(view.getContext(), item.secondId));
    }
}
