package com.baidu.ugc.ui.widget.clip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One drag handle of the RangeSlider: a drawable of fixed size whose touch area is its own width
 * around its x.
 */
public class ThumbView extends View {
    public int thumbWidth;
    public int thumbHeight;
    public Drawable thumbDrawable;

    public ThumbView(Context context, int thumbWidth, int thumbHeight, Drawable drawable) {
        super(context);
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        setThumbDrawable(drawable);
    }

    public void setThumbDrawable(Drawable drawable) {
        thumbDrawable = drawable;
        setBackground(drawable);
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
        requestLayout();
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(thumbHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Whether a touch at x, y (in the slider's coordinates) lands on this handle.
     */
    public boolean inThumbArea(float x, float y) {
        return x >= getX() && x <= getX() + thumbWidth && y >= getY() && y <= getY() + getHeight();
    }
}
