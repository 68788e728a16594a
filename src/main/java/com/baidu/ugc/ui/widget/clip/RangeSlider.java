/*
 * Draws a horizontal two-thumb range selector as a ViewGroup whose children are two ThumbView
 * instances, one per end. On ACTION_DOWN a touch picks a thumb. Once the drag passes the touch
 * slop, the thumb moves with setX. Each accepted move and each release reports the inner edges
 * (left thumb x plus mThumbWidth, right thumb x) to a RangeChangeListener. onDraw paints coloured
 * lines joining the thumbs at top and bottom, a white vertical playhead at currentPosition, and
 * dim masks outside the thumbs bounded by leftMaskX and rightMaskX. The playhead is placed either
 * absolutely or as a fraction of the range captured by prepareRelativeRange, and mValueAnimator,
 * when set, is cancelled when a thumb is dragged or the left mask moves.
 */
package com.baidu.ugc.ui.widget.clip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.baidu.ugc.ResourceIds;

public class RangeSlider extends ViewGroup {
    public static final int DEFAULT_LINE_WIDTH = 1;
    public static final int DEFAULT_THUMB_WIDTH = 7;
    /**
     * Semi-transparent black, drawn over the parts of the track outside the selected range.
     */
    public static final int DEFAULT_MASK_COLOR = 0xA0000000;
    public static final int DEFAULT_LINE_COLOR = 0xffff0050;

    public static final int DEFAULT_THUMB_HEIGHT = 70;


    public ThumbView leftThumb;
    public ThumbView rightThumb;

    public Paint maskPaint;
    public Paint verticalLinePaint;
    public Paint linePaint;

    /**
     * Distance in pixels a finger must travel from downX before a move counts as a drag, so taps
     * and small jitters never move a thumb.
     */
    public int mTouchSlop;
    public RangeChangeListener rangeChangeListener;

    /**
     * Gesture state: downX is where the finger landed and lastX is the previous event's x, so each
     * move shifts the thumb by the change since the last event.
     */
    public int lastX;
    public int downX;
    public boolean dragging;

    /**
     * Must match the thumbs' real width, because it is added to the left thumb's x to get its
     * inner edge and is used in every bound check.
     */
    public int mThumbWidth;
    /**
     * Top and bottom inset where thumbs are laid out and where lines and masks begin; the playhead
     * spans the full height, so it sticks out by this much at each end.
     */
    public int verticalLineOverflow;


    public int thumbHeight;

    /**
     * Distance from each side of the view to the track: after layout the left thumb's right edge
     * and the right thumb's left edge sit at these offsets.
     */
    public float leftThumbPadding;
    public float rightThumbPadding;
    public float verticalLineWidth;
    public float lineHeight;


    public void setThumbWidth(int mThumbWidth) {
        this.mThumbWidth = mThumbWidth;
        leftThumb.setThumbWidth(mThumbWidth);
        rightThumb.setThumbWidth(mThumbWidth);
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
        leftThumb.setThumbHeight(thumbHeight);
        rightThumb.setThumbHeight(thumbHeight);
    }


    /**
     * Both move methods check this; a step that would leave a smaller gap between the inner edges
     * is dropped.
     */
    public int minRangeWidth;//左右滑块之间最小间距

    public void setMinRangeWidth(int minRangeWidth) {
        this.minRangeWidth = minRangeWidth;
    }


    public void setLeftThumbDrawable(Drawable drawable) {
        leftThumb.setThumbDrawable(drawable);
    }


    public void setRightThumbDrawable(Drawable drawable) {
        rightThumb.setThumbDrawable(drawable);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    /**
     * Inner (right) edge of the left thumb, which is where the range starts.
     */
    public float getLeftThumbX() {
        return leftThumb.getX() + mThumbWidth;
    }

    public float getRightThumbX() {
        return rightThumb.getX();
    }

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The defaults passed to getDimensionPixelOffset are raw pixels, not dp, so the 7px thumb
        // width and 70px thumb height do not scale with screen density.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.RangeSlider, 0, 0);
        mThumbWidth = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_thumbWidth, DEFAULT_THUMB_WIDTH);
        thumbHeight = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_thumbHeight, DEFAULT_THUMB_HEIGHT);

        verticalLineOverflow = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_verticalLineBeyond, 2);
        verticalLineWidth = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_verticalLineWidth, DEFAULT_LINE_WIDTH);
        lineHeight = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_lineHeight, DEFAULT_LINE_WIDTH);
        leftThumbPadding = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_leftThumbPadding, 0);
        rightThumbPadding = typedArray.getDimensionPixelOffset(ResourceIds.styleable.RangeSlider_rightThumbPadding, 0);

        verticalLinePaint = new Paint();
        verticalLinePaint.setStrokeCap(Paint.Cap.ROUND);
        verticalLinePaint.setColor(Color.WHITE);

        maskPaint = new Paint();
        maskPaint.setColor(typedArray.getColor(ResourceIds.styleable.RangeSlider_maskColor, DEFAULT_MASK_COLOR));

        linePaint = new Paint();
        linePaint.setColor(typedArray.getColor(ResourceIds.styleable.RangeSlider_lineColor, DEFAULT_LINE_COLOR));

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Drawable leftDrawable = typedArray.getDrawable(ResourceIds.styleable.RangeSlider_leftThumbDrawable);
        Drawable rightDrawable = typedArray.getDrawable(ResourceIds.styleable.RangeSlider_rightThumbDrawable);

        // If a drawable attribute is missing, the thumb falls back to a solid rectangle in the
        // default line colour.
        leftThumb = new ThumbView(context, mThumbWidth,thumbHeight, leftDrawable == null ? new ColorDrawable(DEFAULT_LINE_COLOR) : leftDrawable);
        rightThumb = new ThumbView(context, mThumbWidth,thumbHeight, rightDrawable == null ? new ColorDrawable(DEFAULT_LINE_COLOR) : rightDrawable);
        typedArray.recycle();
        // The playhead starts at the left padding, which is where the left thumb's inner edge
        // lands after layout.
        currentPosition = leftThumbPadding;
        addView(leftThumb);
        addView(rightThumb);
        // ViewGroup skips onDraw by default; without this call the lines, playhead and masks would
        // never be painted.
        setWillNotDraw(false);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width is forced to EXACTLY the spec size, so even wrap_content fills the available
        // width; height is passed through unchanged.
        int fixedMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        super.onMeasure(fixedMeasureSpec, heightMeasureSpec);
        leftThumb.measure(fixedMeasureSpec, heightMeasureSpec);
        rightThumb.measure(fixedMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The local height holds the left thumb's measured width, and y holds its measured height.
        int height = leftThumb.getMeasuredWidth();
        int y = leftThumb.getMeasuredHeight();
        int width = getMeasuredWidth();
        // The left thumb ends at leftThumbPadding and the right thumb starts at width minus
        // rightThumbPadding, both moved down by verticalLineOverflow. Example: width 400, paddings
        // 20, thumb 7 give a left thumb at 13..20 and a right thumb at 380..387.
        leftThumb.layout((int) (leftThumbPadding - height), (int) (1f*verticalLineOverflow), (int) leftThumbPadding,(int) (y +verticalLineOverflow));
        rightThumb.layout((int) (width - rightThumbPadding), (int) (1f*verticalLineOverflow), (int) (width - rightThumbPadding + mThumbWidth), y + verticalLineOverflow);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs before the children are drawn, so these rectangles sit beneath the thumbs; the top
        // and bottom lines run from the left thumb's right edge to the right thumb's x, each
        // lineHeight thick.
        int height = getMeasuredHeight();
        int leftThumbWidth = leftThumb.getMeasuredWidth();
        float leftX = leftThumb.getX();
        float rightX = rightThumb.getX();
        float lineHeightOffset = lineHeight;
        int topVerticalOffset = verticalLineOverflow;
        canvas.drawRect(leftX + leftThumbWidth, topVerticalOffset, rightX, topVerticalOffset + lineHeightOffset, linePaint);
        canvas.drawRect(leftX + leftThumbWidth, height - topVerticalOffset - lineHeightOffset, rightX, height - verticalLineOverflow, linePaint);
        canvas.drawRect(currentPosition,0,currentPosition + verticalLineWidth,height,verticalLinePaint);
        // The masks dim from leftMaskX to the left inner edge, and from the right thumb to
        // rightMaskX.
        canvas.drawRect(leftMaskX, verticalLineOverflow, leftX + mThumbWidth, height - verticalLineOverflow, maskPaint);
        canvas.drawRect(rightX, verticalLineOverflow, rightMaskX, height - verticalLineOverflow, maskPaint);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN, here or when no thumb is hit, means this view receives
        // no further events of that gesture.
        if (!isEnabled()) return false;
        boolean moved = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                downX = x;
                lastX = x;
                dragging = false;
                // The left thumb is tested first, so where both hit areas overlap the left one is
                // grabbed.
                if (!leftThumb.isPressed() && leftThumb.inThumbArea(x, y)) {
                    leftThumb.setPressed(true);
                    moved = true;
                } else if (!rightThumb.isPressed() && rightThumb.inThumbArea(x, y)) {
                    rightThumb.setPressed(true);
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                // Slop is measured from the down point; once it is exceeded, dragging stays true
                // until the finger lifts.
                if (!dragging && Math.abs(x - downX) > mTouchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastX is updated on every move, even before dragging starts, so the slop
                    // distance itself never moves the thumb. Example: down at 100 with slop 8,
                    // moves to 105 then 110 shift the thumb by 5.
                    int offset = x - lastX;
                    if (leftThumb.isPressed()) {
                        // Stops a scrolling parent from taking over the gesture while a thumb is
                        // dragged; this is cleared again on up or cancel.
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                        moveLeftThumb(offset);
                        // Dragging a thumb stops any playback animator and parks the playhead at
                        // the left inner edge.
                        cancelAnimation();
                        moved = true;
                        invalidate();
                    } else if (rightThumb.isPressed()) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                        moveRightThumb(offset);
                        cancelAnimation();
                        moved = true;
                        invalidate();
                    }
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastX = 0;
                downX = 0;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // The listener is told of the release before the pressed state is cleared.
                if (leftThumb.isPressed()) {
                    releaseLeftThumb();
                    moved = true;
                    invalidate();
                } else if (rightThumb.isPressed()) {
                    releaseRightThumb();
                    moved = true;
                    invalidate();
                }
                break;
        }
        return moved;
    }

    /**
     * Reports the same inner-edge values that getLeftThumbX and getRightThumbX return.
     */
    private void notifyRangeChanged(int type) {
        if (rangeChangeListener != null) {
            rangeChangeListener.onRangeChanged(this, type, leftThumb.getX() + mThumbWidth, rightThumb.getX());
        }
    }

    public void setRangeChangeListener(RangeSlider.RangeChangeListener l) {
        rangeChangeListener = l;
    }

    private void releaseLeftThumb() {
        notifyRangeChanged(RangeChangeListener.STATE_LEFT_RELEASED);
        leftThumb.setPressed(false);
    }

    private void releaseRightThumb() {
        notifyRangeChanged(RangeChangeListener.STATE_RIGHT_RELEASED);
        rightThumb.setPressed(false);
    }

    private void moveLeftThumb(int offset) {
        float targetX = leftThumb.getX() + offset;
        // Every condition must hold, or the whole step is dropped without clamping, so a fast drag
        // past a limit leaves the thumb short of it. Example: padding 20, thumb 7, right thumb at
        // 200, min width 50: x 13 plus offset 30 gives 43 with a gap of 150 and is accepted;
        // offset 140 gives 153 with a gap of 40 and is rejected.
        if (targetX >= (leftThumbPadding - mThumbWidth) && targetX < rightThumb.getX() - mThumbWidth
                && rightThumb.getX() - (targetX + mThumbWidth) >= minRangeWidth && targetX < getMeasuredWidth() - rightThumbPadding)  {
            leftThumb.setX(targetX);
            notifyRangeChanged(RangeChangeListener.STATE_LEFT_MOVED);
        }
    }

    private void moveRightThumb(int offset) {
        float targetX = rightThumb.getX() + offset;
        // The right thumb can go no further right than its laid-out position and must stay
        // minRangeWidth from the left inner edge; a failing step is dropped whole. Example: left
        // edge 50, min width 100: a target of 140 leaves a gap of 90 and is rejected.
        if (targetX > leftThumbPadding && targetX > leftThumb.getX() + mThumbWidth
                && targetX - (leftThumb.getX() + mThumbWidth) >= minRangeWidth && targetX <= getMeasuredWidth() - rightThumbPadding) {
            rightThumb.setX(targetX);
            notifyRangeChanged(RangeChangeListener.STATE_RIGHT_MOVED);
        }
    }

    public int leftMaskX;
    public int rightMaskX;

    public void setLeftMaskOffset(float x) {
        // x is a distance to the left of the track start: padding 20 and x 5 give 15.
        leftMaskX = (int) (leftThumbPadding - x);
        cancelAnimation();
        invalidate();
    }

    public void setLeftMaskX(float x) {
        leftMaskX = (int) x;
        cancelAnimation();
        invalidate();
    }

    /**
     * Unlike the left-mask setters, this one does not cancel the animator.
     */
    public void setRightMaskX(int rightMaskX) {
        this.rightMaskX = rightMaskX;
        invalidate();
    }

    /**
     * leftX and rightX are the thumbs' inner edges in this view's pixels; the moved states fire on
     * each accepted step, and the released states fire on up or cancel.
     */
    public interface RangeChangeListener {
        int STATE_IDLE = 0;
        int STATE_LEFT_MOVED = 1;
        int STATE_RIGHT_MOVED = 2;
        int STATE_LEFT_RELEASED = 3;
        int STATE_RIGHT_RELEASED = 4;
        int STATE_UNUSED_5 = 5;
        int STATE_UNUSED_6 = 6;

        void onRangeChanged(RangeSlider rangeSlider, int state, float leftX, float rightX);
    }

    public float rangeStart;
    public float rangeEnd;

    /**
     * Captures the range for setCurrentRelativelyPosition: start at the left inner edge, end at
     * the right thumb minus the playhead width, so at fraction 1 the playhead stays left of the
     * right thumb.
     */
    public void prepareRelativeRange(int animatorRange) {
        rangeStart = leftThumb.getX() + mThumbWidth;
        rangeEnd = rightThumb.getX() - verticalLineWidth;
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            currentPosition = (int) (leftThumb.getX() + mThumbWidth);
        }
    }

    public void setCurrentRelativelyPosition(float relativeRange) {
        // A linear map truncated to whole pixels and not clamped: start 27, end 199, fraction 0.5
        // give 27 + 86 = 113. Needs prepareRelativeRange first, since both bounds are 0 until
        // then.
        currentPosition = (int) (rangeStart + relativeRange * (rangeEnd - rangeStart));
        invalidate();
    }

    public float currentPosition;

    public void setCurrentAbsolutePosition(float currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public float getVerticalLineSize() {
        return verticalLineWidth;
    }

    public ValueAnimator mValueAnimator;

    public void cancelAnimation() {
        // The playhead is reset only when an animator is set; with none, currentPosition stays
        // where it was.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            currentPosition = (int) (leftThumb.getX() + mThumbWidth);
        }
    }

    public void resetToStart() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            // Unlike cancelAnimation, this parks the playhead at the left padding rather than at
            // the left thumb's current edge.
            currentPosition = (int) (leftThumbPadding);
        }
    }

    /** The left thumb's inner edge as a percent (0..100) of the track between the paddings. */
    public int getLeftIndex() {
        return toIndex(getLeftThumbX(), 0);
    }

    /** The right thumb as a percent (0..100) of the track; 100 until the slider is laid out. */
    public int getRightIndex() {
        return toIndex(getRightThumbX(), 100);
    }

    private int toIndex(float x, int unmeasured) {
        // The track runs from leftThumbPadding to width minus rightThumbPadding. Example: width
        // 400 with 20 on each side gives a track of 360, and an edge at 200 gives
        // round(180*100/360) = 50. Before measuring, the track is not positive, so the fallback is
        // returned.
        float track = getMeasuredWidth() - leftThumbPadding - rightThumbPadding;
        if (track <= 0) {
            return unmeasured;
        }
        return Math.round((x - leftThumbPadding) * 100 / track);
    }
}
