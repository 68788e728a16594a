package com.baidu.kc.videoclip.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clip screen's range slider: the capture SDK's two-thumb slider read as percents of the
 * track (0 at the leftmost place of the left thumb, 100 at the rightmost place of the right
 * thumb), with the shortest range given in milliseconds of the video.
 */
public class RangeSlider extends com.baidu.ugc.ui.widget.clip.RangeSlider {
    private long lengthMs;
    private long minLengthMs;

    public RangeSlider(Context context) {
        super(context);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The video's length and the shortest range the thumbs may hold, both in ms. */
    public void setLength(long lengthMs, long minLengthMs) {
        this.lengthMs = lengthMs;
        this.minLengthMs = minLengthMs;
        updateMinRangeWidth();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMinRangeWidth();
    }

    private void updateMinRangeWidth() {
        if (lengthMs > 0) {
            setMinRangeWidth((int) (getTrackWidth() * Math.min(minLengthMs, lengthMs) / lengthMs));
        }
    }

    private float getTrackWidth() {
        return getMeasuredWidth() - rightThumbPadding - leftThumbPadding;
    }

    private int toPercent(float x) {
        float track = getTrackWidth();
        if (track <= 0) {
            return 0;
        }
        return Math.round(Math.max(0f, Math.min(1f, (x - leftThumbPadding) / track)) * 100);
    }

    /** The left thumb's inner edge, in px. */
    public float getLeftThumb() {
        return getLeftThumbX();
    }

    /** The right thumb's inner edge, in px. */
    public float getRightThumb() {
        return getRightThumbX();
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        setRangeChangeListener(listener == null ? null
                : (com.baidu.ugc.ui.widget.clip.RangeSlider.RangeChangeListener) (slider, state, leftX, rightX) ->
                listener.onRangeChanged(this, state, toPercent(leftX), toPercent(rightX)));
    }

    public interface RangeChangeListener {
        /**
         * @param direction the thumb and what it did, as the SDK slider's states (1 and 3 the
         *                  left thumb moved and released, 2 and 4 the right one)
         * @param left      the left thumb's place, 0 to 100
         * @param right     the right thumb's place, 0 to 100
         */
        void onRangeChanged(RangeSlider rangeView, int direction, int left, int right);
    }
}
