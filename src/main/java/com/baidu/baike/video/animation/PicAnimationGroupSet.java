package com.baidu.baike.video.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A style of a slide show: how long a picture that no slide times is shown, and how each picture
 * moves and fades over its time. A picture is first fitted into the canvas, centred.
 */
public abstract class PicAnimationGroupSet {
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Milliseconds a picture is shown when no slide gives its time. */
    public abstract long getPictureDuration();

    /** Moves the fitted picture at fraction (0..1) of its time; width and height are the canvas's. */
    protected abstract void animate(Matrix matrix, float fraction, int width, int height);

    /** The picture's opacity at fraction of its time. */
    protected int getAlpha(float fraction) {
        return 255;
    }

    public void draw(Canvas canvas, Bitmap picture, float fraction) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float scale = Math.min(width / (float) picture.getWidth(), height / (float) picture.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - picture.getWidth() * scale) / 2, (height - picture.getHeight() * scale) / 2);
        animate(matrix, fraction, width, height);
        paint.setAlpha(getAlpha(fraction));
        canvas.drawBitmap(picture, matrix, paint);
    }
}
