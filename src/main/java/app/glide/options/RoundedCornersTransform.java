package app.glide.options;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image by radius pixels: all four when no corner is named, else the
 * corners whose flags are given (ImageLoaderHelper's BIT_FLAG_1 top left, _2 top right, _4 bottom
 * left, _8 bottom right).
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "app.glide.options.RoundedCornersTransform";
    private final int radius;
    private final int corners;

    public RoundedCornersTransform(int radius, int... corners) {
        this.radius = radius;
        int flags = 0;
        for (int corner : corners) {
            flags |= corner;
        }
        this.corners = corners.length == 0 ? 15 : flags;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, corner(1), corner(2), corner(8), corner(4));
    }

    private float corner(int flag) {
        return (corners & flag) != 0 ? radius : 0f;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).corners == corners;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + corners;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + ":" + corners).getBytes(StandardCharsets.UTF_8));
    }
}
