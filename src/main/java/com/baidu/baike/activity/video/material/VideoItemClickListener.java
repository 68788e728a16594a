package com.baidu.baike.activity.video.material;

import android.view.View;

/** A local video row: tells the provider's listener which video. */
class VideoItemClickListener implements View.OnClickListener {
    private final LocalVideoProvider provider;
    private final LocalVideoItem item;

    VideoItemClickListener(LocalVideoProvider provider, LocalVideoItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (provider.mListener != null) {
            provider.mListener.onVideoClick(item);
        }
    }
}
