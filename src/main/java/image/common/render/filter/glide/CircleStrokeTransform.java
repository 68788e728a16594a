package image.common.render.filter.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to a circle and draws a ring of the stroke's width and colour along its edge.
 */
public class CircleStrokeTransform extends BitmapTransformation {
    private static final String ID = "image.common.render.filter.glide.CircleStrokeTransform";
    private final float strokeWidth;
    private final int strokeColor;

    public CircleStrokeTransform(Context context, float strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - strokeWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleStrokeTransform && ((CircleStrokeTransform) o).strokeWidth == strokeWidth
                && ((CircleStrokeTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(strokeWidth) * 31 + strokeColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + strokeWidth + ":" + strokeColor).getBytes(StandardCharsets.UTF_8));
    }
}
