/*
 * Four fixed width-to-height ratios as floats returned by getRatio; for example, HD is about
 * 1.778.
 */
package com.baidu.kc.videoclip.video;

public enum AspectRatio {
    // 1/1
    NORMAL(1f),
    // 4/3
    STANDARD(4f / 3f),
    // 16/9 宽屏
    HD(16f / 9f),
    // 9/16 竖屏
    VERTICAL(9f / 16f);

    public float value;

    private AspectRatio(float value) {
        this.value = value;
    }

    public float getRatio() {
        return this.value;
    }


}
