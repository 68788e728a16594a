package com.baidu.swan.videoplayer.media.video.view;

/**
 * 手势类型：一次手势从第一次滑动起只做一件事
 */
public enum MediaGestureMode {
    /** 尚未滑动（按下、单击、双击） */
    NONE,
    /** 横向滑动：快进、快退 */
    FAST_FORWARD,
    /** 左半边竖向滑动：亮度 */
    BRIGHTNESS,
    /** 右半边竖向滑动：音量 */
    VOLUME
}
