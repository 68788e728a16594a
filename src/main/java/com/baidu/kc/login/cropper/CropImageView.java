package com.baidu.kc.login.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.kc.login.cropper.cropwindow.CropOverlayView;

/**
 * An image to crop, turned upright by its EXIF orientation and fitted in the view, under a crop
 * window of a fixed aspect ratio. getCroppedImage cuts the part of the image under the window.
 */
public class CropImageView extends FrameLayout {
    /** The smallest image side accepted when the size is checked. */
    public static final int MIN_IMAGE_SIDE = 160;

    private final ImageView imageView;
    private final CropOverlayView overlay;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectWidth = 1;
    private int aspectHeight = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the bitmap, rotated as its EXIF data says (when there is any). */
    public void setImageBitmap(Bitmap source, ExifInterface exif) {
        int degrees = 0;
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        bitmap = source;
        imageView.setImageBitmap(bitmap);
        placeWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        placeWindow();
    }

    /**
     * The window's ratio; with checkSize, an image whose shorter side is under MIN_IMAGE_SIDE is
     * reported to the listener.
     */
    public void setCropParams(int aspectWidth, int aspectHeight, boolean checkSize,
                              CropOverlayView.OnImageTooSmallListener listener) {
        this.aspectWidth = Math.max(1, aspectWidth);
        this.aspectHeight = Math.max(1, aspectHeight);
        placeWindow();
        if (checkSize && bitmap != null && listener != null
                && Math.min(bitmap.getWidth(), bitmap.getHeight()) < MIN_IMAGE_SIDE) {
            listener.onImageTooSmall();
        }
    }

    /** The part of the image under the crop window, or null before an image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF shown = shownImageRect();
        if (shown.isEmpty()) {
            return bitmap;
        }
        float scale = bitmap.getWidth() / shown.width();
        RectF window = overlay.getCropWindow();
        int x = Math.max(0, Math.round((window.left - shown.left) * scale));
        int y = Math.max(0, Math.round((window.top - shown.top) * scale));
        int width = Math.min(bitmap.getWidth() - x, Math.round(window.width() * scale));
        int height = Math.min(bitmap.getHeight() - y, Math.round(window.height() * scale));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            placeWindow();
        }
    }

    private void placeWindow() {
        RectF shown = shownImageRect();
        if (!shown.isEmpty()) {
            if (fixedAspectRatio) {
                overlay.setImageRect(shown, aspectWidth, aspectHeight);
            } else {
                overlay.setImageRect(shown, Math.round(shown.width()), Math.round(shown.height()));
            }
        }
    }

    /** Where the fitted image lies in this view. */
    private RectF shownImageRect() {
        RectF rect = new RectF();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return rect;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        rect.set((getWidth() - width) / 2f, (getHeight() - height) / 2f,
                (getWidth() + width) / 2f, (getHeight() + height) / 2f);
        return rect;
    }
}
