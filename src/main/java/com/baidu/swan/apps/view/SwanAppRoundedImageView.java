package com.baidu.swan.apps.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.resources.ResourceIds;

/**
 * An image shown in a rounded rectangle on its round background, with a border around it. Corner
 * radius, border width and colours come from the swan_round_* attributes.
 */
public class SwanAppRoundedImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private float borderWidth;

    public SwanAppRoundedImageView(Context context) {
        this(context, null);
    }

    public SwanAppRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwanAppRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableRes.SwanAppRoundedImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(ResourceIds.StyleableRes.SwanAppRoundedImageView_swan_round_corner_radius, 0);
        borderWidth = a.getDimension(ResourceIds.StyleableRes.SwanAppRoundedImageView_swan_round_border_width, 0);
        borderPaint.setColor(a.getColor(ResourceIds.StyleableRes.SwanAppRoundedImageView_swan_round_border_color, 0));
        backgroundPaint.setColor(a.getColor(ResourceIds.StyleableRes.SwanAppRoundedImageView_swan_round_background, 0));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawRect(bounds, backgroundPaint);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            float half = borderWidth / 2;
            bounds.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
