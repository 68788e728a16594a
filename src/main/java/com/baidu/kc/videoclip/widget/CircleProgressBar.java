/*
 * Draws a square, circular progress indicator: a background disc, a clockwise wedge for the done
 * part, an inner disc that hides the wedge's centre so only a ring shows, and an optional centred
 * percentage. The constructor reads colours, sizes and progress from XML attributes and then
 * builds one Paint per layer. onMeasure fixes the square size, onDraw recomputes the geometry from
 * that size on every pass and paints the layers in order, and the setters change state or paints
 * before asking for a redraw.
 */
package com.baidu.kc.videoclip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.kc.videoclip.ResourceIds;

public class CircleProgressBar extends View {
    public static final String TAG = "CircleProgressView";
    public static final float MAX_SIZE_DP = 112f;
    public static final float MIN_SIZE_DP = 48f;
    public float radius;
    public float fillRadius;
    public float centerX;
    public float centerY;
    public Paint progressPaint;
    public Paint backgroundPaint;
    public Paint mFillPaint;
    public Paint textPaint;
    public Context mContext;
    public int maxProgress;
    public int mProgress;
    public int completeColor;
    public int uncompleteColor;
    public int mTextColor;
    public int fillColor;
    public float textSize;
    public boolean textVisible;
    public static final int DEFAULT_COMPLETE_COLOR = Color.parseColor("#78909C");
    public static final int DEFAULT_UNCOMPLETE_COLOR = Color.parseColor("#CFD8DC");
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#0091EA");
    public static final int DEFAULT_FILL_COLOR = Color.parseColor("#FAFAFA");

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.StyleIds.CircleProgressBar, 0, 0);
        completeColor = typedArray.getColor(
                ResourceIds.StyleIds.CircleProgressBar_progress_complete_color,
                DEFAULT_COMPLETE_COLOR);
        uncompleteColor = typedArray.getColor(
                ResourceIds.StyleIds.CircleProgressBar_progress_uncomplete_color,
                DEFAULT_UNCOMPLETE_COLOR);
        mTextColor = typedArray.getColor(
                ResourceIds.StyleIds.CircleProgressBar_progress_text_color, DEFAULT_TEXT_COLOR);
        fillRadius = typedArray
                .getDimension(ResourceIds.StyleIds.CircleProgressBar_progress_fill_radius, 0);
        textSize = typedArray.getDimension(
                ResourceIds.StyleIds.CircleProgressBar_progress_text_size, spToPx(12));
        fillColor = typedArray.getInt(ResourceIds.StyleIds.CircleProgressBar_progress_fill_color,
                DEFAULT_FILL_COLOR);
        // Max is set before progress so that setProgress checks its range against the XML max and
        // not against zero.
        setMaxProgress(typedArray.getInt(
                ResourceIds.StyleIds.CircleProgressBar_progress_maxprogress, 100));
        setProgress(typedArray.getInt(ResourceIds.StyleIds.CircleProgressBar_progress_progress, 0));
        // Text shows only when the attribute equals 1, which is also the default, so any other
        // value hides it.
        textVisible = typedArray
                .getInt(ResourceIds.StyleIds.CircleProgressBar_progress_text_visibility, 1) == 1;
        // Paints are built after the TypedArray is released, from the values copied out of it.
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(completeColor);
        progressPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(uncompleteColor);
        backgroundPaint.setAntiAlias(true);
        mFillPaint = new Paint();
        mFillPaint.setColor(fillColor);
        mFillPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minValue = MeasureSpec.getSize(widthMeasureSpec);
        minValue = Math.min(minValue, MeasureSpec.getSize(heightMeasureSpec));
        // If either side is AT_MOST, the size is always 48dp and the spec sizes are ignored.
        // Otherwise the smaller spec size is clamped to 48–112dp; for example, at density 2 a
        // 300px spec becomes 224px.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            minValue = (int) dpToPx(MIN_SIZE_DP);
        } else {
            // 注意MIN_SIZE_DP和MAX_SIZE_DP是dp值，所以这里要转成px值
            if (minValue >= dpToPx(MAX_SIZE_DP)) {
                minValue = (int) dpToPx(MAX_SIZE_DP);
            } else if (minValue <= dpToPx(MIN_SIZE_DP)) {
                minValue = (int) dpToPx(MIN_SIZE_DP);
            }
        }
        setMeasuredDimension(minValue, minValue);
    }

    /**
     * Radius comes from the measured width alone, which onMeasure makes equal to the height.
     */
    private void updateLayout() {
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        radius = getMeasuredWidth() / 2;
        // An unset fill radius, or one that would cover the whole ring, is overwritten with 90% of
        // the radius. The field keeps this value on later passes.
        if (fillRadius <= 0 || fillRadius >= radius) {
            fillRadius = radius * 0.9f;
        }
        // The text shrinks by 2px steps until "100%" fits inside the fill disc; for example,
        // radius 100 gives fill 90, so the text must be narrower than 180px. The smaller size
        // stays on the paint.
        while (textPaint.measureText("100%") >= fillRadius * 2) {
            textPaint.setTextSize(textPaint.getTextSize() - 2f);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress above max is clamped here, which also changes the stored value that getProgress
        // returns.
        if (mProgress > maxProgress) {
            mProgress = maxProgress;
        }
        updateLayout();
        // Order matters: the fill disc is painted after the wedge to cut out its centre, and the
        // text is painted last so it sits on top.
        drawBackground(canvas);
        drawProgressArc(canvas);
        drawFillCircle(canvas);
        if (textVisible) {
            drawProgressText(canvas);
        }
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // For example, 25 of 100 gives a 90 degree sweep, starting at 12 o'clock (-90) and running
        // clockwise, drawn as a wedge across the full view bounds.
        float sweepAngle = getProgress() / (getMaxProgress() * 1.0f) * 360;
        canvas.drawArc(rectF, -90, sweepAngle, true, progressPaint);
    }

    private void drawFillCircle(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, fillRadius, mFillPaint);
    }

    private void drawProgressText(Canvas canvas) {
        // The percentage is truncated, not rounded; for example, 2 of 3 shows "66%".
        String progressText = (int) ((getProgress() / (getMaxProgress() * 1.0f)) * 100) + "%";
        Rect bounds = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), bounds);
        float textX = textPaint.measureText(progressText);
        float textY = bounds.height();
        // The text is centred horizontally by its advance width, and the baseline is dropped by
        // half the glyph-bounds height to centre it vertically.
        canvas.drawText(progressText, centerX - textX / 2, centerY + textY / 2, textPaint);
    }

    public void setMaxProgress(int maxProgress) {
        // A negative max is stored as its absolute value.
        this.maxProgress = Math.abs(maxProgress);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
        // Any value is stored, but a redraw is requested only when it lies within 0..max.
        if (mProgress <= maxProgress && mProgress >= 0) {
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setCompleteColor(int completeColor) {
        this.completeColor = completeColor;
        progressPaint.setColor(completeColor);
        invalidate();
    }

    public void setUnCompleteColor(int uncompleteColor) {
        this.uncompleteColor = uncompleteColor;
        backgroundPaint.setColor(uncompleteColor);
        invalidate();
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        textPaint.setColor(mTextColor);
        invalidate();
    }

    private float dpToPx(float dp) {
        // The 0.5 rounds the result to the nearest pixel when callers cast it to int.
        return this.getResources().getDisplayMetrics().density * dp + 0.5f;
    }

    private float spToPx(float sp) {
        // scaledDensity makes the default text size follow the user's font scale.
        return this.getResources().getDisplayMetrics().scaledDensity * sp;
    }
}
