package com.baidu.baike.activity.video;

import android.view.View;

import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.net.SecondVideoList;

/** A long press on a video row: the first commit names no action for it, so the press is not taken. */
public class VideoItemLongClickListener implements ProviderAdapter.OnItemLongClickListener<SecondVideoList.SecondVideoModel> {

    public VideoItemLongClickListener(SecondVideoFragment fragment) {
    }

    @Override
    public boolean onItemLongClick(View view, SecondVideoList.SecondVideoModel item) {
        return false;
    }
}
