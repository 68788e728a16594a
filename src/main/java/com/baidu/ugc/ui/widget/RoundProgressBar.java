/*
 * Draws a circular progress indicator: a full ring in roundColor, then an arc from the top going
 * clockwise, sweeping mProgress out of max. In STROKE style the arc is stroked and a percentage
 * label is centred; in FILL style it is a filled wedge with no text. Colors, text size, ring
 * width, max, text visibility and style come from XML attributes with defaults. setProgress clamps
 * the value, notifies the listener and requests a redraw.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.DisplayUtils;

public class RoundProgressBar extends View {

    public Paint mPaint;

    public int roundColor;

    public int roundProgressColor;

    public int mTextColor;

    public float textSize;

    public float roundWidth;

    public int max = 100;

    public int mProgress;

    public boolean textIsDisplayable;

    public void setOnProgressChangeListener(ProgressChangeListener mProgressChangeListener) {
        this.progressChangeListener = mProgressChangeListener;
    }

    public ProgressChangeListener progressChangeListener;

    public int mStyle;

    public static final int STROKE = 0;
    public static final int FILL = 1;
    public RectF progressRect = new RectF();

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Each styleable attribute has a fallback, and roundWidth defaults to 7 raw pixels rather than
     * dp. The TypedArray is recycled once read.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.RoundProgressBar);

        roundColor = mTypedArray.getColor(ResourceIds.styleable.RoundProgressBar_roundColor, getResources().getColor(ResourceIds.color.round_progressbar_round_color));
        roundProgressColor = mTypedArray.getColor(ResourceIds.styleable.RoundProgressBar_roundProgressColor, getResources().getColor(ResourceIds.color.merge_progress_color));
        mTextColor = mTypedArray.getColor(ResourceIds.styleable.RoundProgressBar_roundTextColor, getResources().getColor(ResourceIds.color.round_progressbar_round_color));
        textSize = mTypedArray.getDimension(ResourceIds.styleable.RoundProgressBar_roundTextSize, DisplayUtils.dip2px(getContext(), 10.0f));
        roundWidth = mTypedArray.getDimension(ResourceIds.styleable.RoundProgressBar_roundWidth, 7);
        max = mTypedArray.getInteger(ResourceIds.styleable.RoundProgressBar_roundMax, 100);

        textIsDisplayable = mTypedArray.getBoolean(ResourceIds.styleable.RoundProgressBar_textIsDisplayable, true);
        mStyle = mTypedArray.getInt(ResourceIds.styleable.RoundProgressBar_style, STROKE);


        mTypedArray.recycle();
    }

    /**
     * Takes effect on the next redraw, since this setter does not invalidate.
     */
    public void setRoundProgressColor(int roundProgressColor){
        this.roundProgressColor = roundProgressColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both centre coordinates come from the width, so the circle assumes a square view. The
        // radius leaves half the stroke plus 5 px inside the edge; for example, width 100 and
        // roundWidth 10 give radius 40.
        int center = getWidth() / 2;
        float centreX = center;
        float centreY = center;
        int radius = (int) (centreX - roundWidth / 2 - 5);

        mPaint.setColor(roundColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(centreX, centreY, radius, mPaint);


        mPaint.setStrokeWidth(0);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The percent is truncated toward zero, so 37 of 120 gives 30. A percent of 0 is shown as
        // 1%.
        int percent = (int) (((float) mProgress / (float) max) * 100);
        float textWidth = mPaint.measureText(percent + "%");

        if (textIsDisplayable && mStyle == STROKE) {
            // The baseline sits half the text size below centre so the label sits roughly in the
            // middle vertically.
            canvas.drawText(percent == 0 ? percent + 1 + "%" : percent + "%", centreX - textWidth / 2, centreY + textSize / 2, mPaint);
        }

        mPaint.setStrokeWidth(roundWidth);
        mPaint.setColor(roundProgressColor);
        progressRect.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);

        switch (mStyle) {
            case STROKE: {
                mPaint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math: 360 * 37 / 100 gives 133 degrees, starting at -90,
                // which is twelve o'clock. A max of 0 gives no arc.
                canvas.drawArc(progressRect, -90, max == 0 ? 0 : 360 * mProgress / max, false, mPaint);
                break;
            }
            case FILL: {
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The wedge joins the centre, and zero progress draws nothing.
                if (mProgress != 0) {
                    canvas.drawArc(progressRect, -90, max == 0 ? 0 : 360 * mProgress / max, true, mPaint);
                }
                break;
            }
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Rejects only negatives; the current progress is neither clamped nor redrawn when max
     * shrinks.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /**
     * Negative values throw and values above max are clamped to max. The listener receives the
     * stored value before postInvalidate, which can be called from a non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            mProgress = progress;
            if (progressChangeListener != null) {
                progressChangeListener.onProgressChanged(mProgress);
            }
            postInvalidate();
        }

    }


    public interface ProgressChangeListener {
        void onProgressChanged(int progress);
    }

}
