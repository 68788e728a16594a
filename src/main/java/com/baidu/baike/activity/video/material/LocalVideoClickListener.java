package com.baidu.baike.activity.video.material;

import com.baidu.baike.activity.video.clip.VideoClipActivity;

/** A picked local video opens the clip screen on it. */
class LocalVideoClickListener implements LocalVideoProvider.OnVideoClickListener {
    private final LocalVideoFragment fragment;

    LocalVideoClickListener(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(LocalVideoItem item) {
        VideoClipActivity.start(fragment.getActivity(), item.getPath());
    }
}
