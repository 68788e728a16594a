package com.baidu.swan.apps.media.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import app.media.image.ImageSource;

/**
 * A drawee view that also shows a decoded bitmap zoomable: setScaleAndCenter zooms to a scale
 * about a point of the image (kept inside the view's edges), a double tap switches between the
 * fitted scale and the double-tap scale. An animated (dynamic) image stays with the drawee's own
 * drawing and no zoom.
 */
public class HugePhotoDraweeView extends SimpleDraweeView {
    private ImageSource source;
    private boolean zoomEnabled = true;
    private boolean dynamicBitmap;
    private float doubleTapZoomScale = 2f;
    private float scale = 1f;
    private final PointF center = new PointF();
    private final GestureDetector gestures;

    public HugePhotoDraweeView(Context context) {
        this(context, null);
    }

    public HugePhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A clickable view takes the press in its own handling, which keeps its clicks
                // working.
                return zoomEnabled && source != null && !isClickable() && !isLongClickable();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || source == null) {
                    return false;
                }
                float target = scale == doubleTapZoomScale ? fitScale() : doubleTapZoomScale;
                setScaleAndCenter(target, new PointF(e.getX() / scale - offsetX() / scale,
                        e.getY() / scale - offsetY() / scale));
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        this.source = source;
        setLayerType(source.large ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
        setImageBitmap(source.bitmap);
        setScaleAndCenter(fitScale(), new PointF(source.bitmap.getWidth() / 2f, source.bitmap.getHeight() / 2f));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setIsDynamicBitmap(boolean dynamicBitmap) {
        this.dynamicBitmap = dynamicBitmap;
        if (dynamicBitmap) {
            source = null;
        }
    }

    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    /** Shows the image at the scale with the image point at the view's centre, edges kept in. */
    public void setScaleAndCenter(float scale, PointF center) {
        this.scale = scale;
        this.center.set(center);
        if (source == null || dynamicBitmap) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX(), offsetY());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    private float fitScale() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return source == null || source.bitmap.getWidth() == 0 ? 1f : (float) width / source.bitmap.getWidth();
    }

    private float offsetX() {
        return clamp(getWidth() / 2f - center.x * scale, getWidth() - source.bitmap.getWidth() * scale);
    }

    private float offsetY() {
        return clamp(getHeight() / 2f - center.y * scale, getHeight() - source.bitmap.getHeight() * scale);
    }

    /** An image larger than the view keeps its edges out of the view; a smaller one is centred. */
    private static float clamp(float offset, float room) {
        if (room >= 0) {
            return room / 2f;
        }
        return Math.max(room, Math.min(0f, offset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
