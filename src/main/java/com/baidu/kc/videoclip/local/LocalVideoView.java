package com.baidu.kc.videoclip.local;

import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** The screen that lists the device's videos. */
public interface LocalVideoView {
    void onVideosLoaded(List<VideoItem> videos, ErrorCode errorCode);
}
