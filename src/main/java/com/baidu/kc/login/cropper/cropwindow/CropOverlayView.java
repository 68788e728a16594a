package com.baidu.kc.login.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over the image: the largest rectangle of the chosen aspect ratio that fits the
 * image, dimmed outside, which a finger drags within the image.
 */
public class CropOverlayView extends View {

    /** Told when the image is smaller than the smallest crop allowed. */
    public interface OnImageTooSmallListener {
        void onImageTooSmall();
    }

    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF window = new RectF();
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.argb(128, 0, 0, 0));
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3f);
    }

    /** Puts the window, centred and as large as the ratio allows, over the image's rectangle. */
    public void setImageRect(RectF rect, int aspectWidth, int aspectHeight) {
        imageRect.set(rect);
        float width = rect.width();
        float height = width * aspectHeight / aspectWidth;
        if (height > rect.height()) {
            height = rect.height();
            width = height * aspectWidth / aspectHeight;
        }
        float left = rect.centerX() - width / 2f;
        float top = rect.centerY() - height / 2f;
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    public RectF getCropWindow() {
        return window;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return window.contains(lastX, lastY);
            case MotionEvent.ACTION_MOVE:
                float dx = clamp(event.getX() - lastX, imageRect.left - window.left, imageRect.right - window.right);
                float dy = clamp(event.getY() - lastY, imageRect.top - window.top, imageRect.bottom - window.bottom);
                window.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), window.top, shade);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
        canvas.drawRect(window, border);
    }
}
