package com.baidu.baike.activity.video.material;

import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** The local video page as its presenter answers it. */
public interface LocalVideoView {
    void onVideosLoaded(List<LocalVideoItem> items, ErrorCode code);
}
