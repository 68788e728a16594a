package com.baidu.baike.video.animation;

import android.graphics.Matrix;

/** The lively style: short pictures that jump in at 1.3 times their size and settle in a quarter. */
public class EnergyAnimationGroup extends PicAnimationGroupSet {
    @Override
    public long getPictureDuration() {
        return 1000;
    }

    @Override
    protected void animate(Matrix matrix, float fraction, int width, int height) {
        float scale = 1.3f - 0.3f * Math.min(1f, fraction * 4);
        matrix.postScale(scale, scale, width / 2f, height / 2f);
    }
}
