package com.baidu.baike.video.animation;

import android.graphics.Matrix;

/** The calm style: each picture fades in over its first quarter and slowly grows by a tenth. */
public class RestfulAnimationGroup extends PicAnimationGroupSet {
    @Override
    public long getPictureDuration() {
        return 3000;
    }

    @Override
    protected void animate(Matrix matrix, float fraction, int width, int height) {
        float scale = 1f + 0.1f * fraction;
        matrix.postScale(scale, scale, width / 2f, height / 2f);
    }

    @Override
    protected int getAlpha(float fraction) {
        return (int) (255 * Math.min(1f, fraction * 4));
    }
}
