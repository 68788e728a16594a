/*
 * Moves a marker view horizontally between the two thumbs of a RangeSlider to show playback
 * progress. The slider comes from setRangeSlider and must be set before updateThumbPosition or
 * reset, since both read its thumb positions. updateThumbPosition shows the view and maps elapsed
 * time onto the pixel span between the thumbs. reset hides it at the left thumb. Both set the
 * view's RelativeLayout left margin, so its parent must be a RelativeLayout.
 */
package com.baidu.kc.videoclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import app.log.AppLogger;
import com.baidu.ugc.ui.widget.clip.RangeSlider;

public class VideoRollbackBar extends View {
    public RangeSlider rangeSlider;
    /**
     * A fixed 11 dp shift, converted to pixels once at construction and added to the left thumb
     * position in both placement methods.
     */
    public float mOffset;

    public VideoRollbackBar(Context context) {
        super(context);
        init(context);
    }

    public VideoRollbackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoRollbackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VideoRollbackBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context cxt) {
        mOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, cxt.getResources().getDisplayMetrics());
    }

    public void setRangeSlider(RangeSlider rangeSlider) {
        this.rangeSlider = rangeSlider;
    }

    // Places the bar between the slider thumbs in proportion to currentDuration.
    public void updateThumbPosition(long startDuration, long currentDuration, long
            totalDuration) {

        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        float diff = rangeSlider.getRightThumbX() - rangeSlider.getLeftThumbX();
        float dstoff = currentDuration - startDuration;
        float maxValue = totalDuration - startDuration;
        // Times before the start stay at the left thumb, and a span of zero or less is forced to 1
        // so the division cannot be by zero.
        if (dstoff < 0) {
            dstoff = 0;
        }
        if (maxValue <= 0) {
            maxValue = 1;
        }
        // Example: start 1000, current 1500, total 3000 and thumbs at 100 and 500 give 500/2000 =
        // 0.25 of a 400 px span, so the margin is 100 + mOffset + 100.
        float absDstoff = dstoff / (1.0f * maxValue);
        float offsetX = absDstoff * diff;
        float preLeftOffset = rangeSlider.getLeftThumbX() + mOffset;
        float maxOffset = rangeSlider.getRightThumbX();
        float moveOffset =  offsetX + preLeftOffset;

        // Past the right thumb, the marker jumps back to the left start position rather than
        // stopping at the right thumb.
        if (moveOffset > maxOffset){
            moveOffset = preLeftOffset;
        }

        AppLogger.error("move:" + moveOffset + ",diff:" + diff  + ",preLeftOffset" + preLeftOffset
                + ",offsetX:" + offsetX + ",startDuration:" + startDuration
                + ",currentDuration:" + currentDuration + ",totalDuration:" + totalDuration);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout
                .LayoutParams) getLayoutParams();
        // Adding 0.5 before the cast rounds a non-negative position to the nearest pixel.
        layoutParams.leftMargin = (int) (moveOffset + 0.5f);
        setLayoutParams(layoutParams);
    }

    public void reset() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
        float offset = rangeSlider.getLeftThumbX() + mOffset;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout
                .LayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) (offset + 0.5f);
        setLayoutParams(layoutParams);
    }

}
