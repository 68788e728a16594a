package com.baidu.baike.video.animation;

import android.graphics.Matrix;

/** The grand style: each picture, 1.2 times its size, pans from left to right. */
public class EpicAnimationGroup extends PicAnimationGroupSet {
    @Override
    public long getPictureDuration() {
        return 3000;
    }

    @Override
    protected void animate(Matrix matrix, float fraction, int width, int height) {
        matrix.postScale(1.2f, 1.2f, width / 2f, height / 2f);
        matrix.postTranslate(width * 0.1f * (fraction * 2 - 1), 0);
    }
}
