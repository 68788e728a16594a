package com.baidu.baike.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with a marker (the indicator drawable) drawn at the end of its
 * progress, as the older me tab shows the way to the next level.
 */
public class ProgressbarWithIndicator extends ProgressBar {
    private Drawable mIndicator;

    public ProgressbarWithIndicator(Context context) {
        this(context, null);
    }

    public ProgressbarWithIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ProgressbarWithIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressIndicator(Drawable indicator) {
        mIndicator = indicator;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator == null || getMax() <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int size = getHeight();
        int x = getPaddingLeft() + (int) ((long) width * Math.min(getProgress(), getMax()) / getMax());
        x = Math.max(getPaddingLeft(), Math.min(x - size / 2, getWidth() - getPaddingRight() - size));
        mIndicator.setBounds(x, 0, x + size, size);
        mIndicator.draw(canvas);
    }
}
