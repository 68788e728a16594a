package com.baidu.baike.activity.video.clip.widget;

import com.baidu.kc.videoclip.FrameItem;

/** One frame of the G2 clip screen's strip: the kc clip screen's frame item, every frame frameWidth wide. */
public class VideoFrameProvider extends FrameItem {

    public VideoFrameProvider(int frameWidth, int frameHeight) {
        super(frameWidth, frameHeight, frameWidth);
    }
}
