package com.baidu.baike.video.animation;

import android.graphics.Matrix;

/** The plain style: each picture stands still for two seconds. */
public class NormalAnimationGroup extends PicAnimationGroupSet {
    @Override
    public long getPictureDuration() {
        return 2000;
    }

    @Override
    protected void animate(Matrix matrix, float fraction, int width, int height) {
    }
}
