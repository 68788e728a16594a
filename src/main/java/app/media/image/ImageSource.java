package app.media.image;

import android.graphics.Bitmap;

/**
 * A bitmap for the huge-photo view, marked small (drawn at once) or large (drawn in software, so
 * that a bitmap past the GPU's texture size still shows).
 */
public class ImageSource {
    public final Bitmap bitmap;
    public boolean large;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null for no bitmap or a recycled one. */
    public static ImageSource fromBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() ? null : new ImageSource(bitmap);
    }

    public ImageSource markSmall() {
        large = false;
        return this;
    }

    public ImageSource markLarge() {
        large = true;
        return this;
    }
}
