package com.baidu.kc.library.bellenex.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 加载转圈动画
 */
public class LoadingProgressBar extends View {

    /**
     * Durations are in milliseconds. Angles throughout are in degrees.
     */
    public static final int ROTATION_DURATION = 1800;
    public static final int SWEEP_DURATION = 800;
    public static final int ARC_GAP_ANGLE = 60;
    public static final int STROKE_WIDTH_DP = 3;

    public float strokeWidth;

    public ObjectAnimator rotateAnimator;

    public ObjectAnimator sweepAnimator;

    public static final Interpolator LINEAR_INTERPOLATOR =
            new LinearInterpolator();

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    public RectF arcBounds = new RectF();
    // Colors
    public int arcColor;

    // The current global angle of the animated arc
    public float globalAngle;
    // The current sweep angle of the arc
    public float sweepAngle;
    // Boolean indicating if we are animating expansion or contraction
    public boolean expanding = true;
    // Boolean indicating if currently animating
    public boolean running;
    // Base angle offset subtracted from the global angle to get the arc's start
    public float baseAngle;
    // Property for animating global angle around circle.
    public Property<LoadingProgressBar, Float> angleProperty =
            new AngleProperty(LoadingProgressBar.this, Float.class, "angle");
    // Property for animating changes in the arc's angle.
    public Property<LoadingProgressBar, Float> sweepProperty =
            new SweepProperty(LoadingProgressBar.this, Float.class, "arc");
    public Paint paint;

    public LoadingProgressBar(Context context) {
        this(context, null);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels, for example 3 dp at density 2.0 gives a 6 px stroke.
        strokeWidth = STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        arcColor = context.getResources().getColor(android.R.color.white);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(arcColor);

        initAnimators();
    }

    private void startAnimation() {
        if (isRunning()) {
            // Already animating, nothing to do
            return;
        }
        // The running flag is set before the animators start, so repeated calls from attach and
        // visibility changes are ignored until stopAnimation runs.
        running = true;
        rotateAnimator.start();
        sweepAnimator.start();
        invalidate();
    }

    private boolean isRunning() {
        return running;
    }

    private void stopAnimation() {
        if (!isRunning()) {
            // Already stopped, nothing to do
            return;
        }
        running = false;
        rotateAnimator.cancel();
        sweepAnimator.cancel();
        invalidate();
    }

    /**
     * Called on each sweep repeat. Each expanding phase adds 120 to baseAngle, kept in [0, 360).
     */
    private void nextSweepPhase() {
        expanding = !expanding;
        if (expanding) {
            // If expanding, advance baseAngle to maintain a constant global angle
            baseAngle = (baseAngle + ARC_GAP_ANGLE * 2) % 360f;
        }
    }

    /**
     * Return the current global angle of the arc
     */
    public float getCurrentGlobalAngle() {
        return globalAngle;
    }

    /**
     * Return the current sweep angle of the arcs
     */
    public float getCurrentSweepAngle() {
        return sweepAngle;
    }

    @Override
    public void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Insets by half the stroke plus half a pixel so the stroke stays inside the view. For
        // example, w=100 and stroke 6 give left 3.5 and right 96.5.
        arcBounds.left = strokeWidth / 2f + 0.5f;
        arcBounds.right = w - strokeWidth / 2f - 0.5f;
        arcBounds.top = strokeWidth / 2f + 0.5f;
        arcBounds.bottom = h - strokeWidth / 2f - 0.5f;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The arc span is continuous across phase switches. Expanding covers 60 to 300 degrees.
        // Contracting starts at 300, then shrinks to 60 while its start moves 240 ahead. The next
        // expanding phase starts 120 behind, and 240 and -120 are the same angle.
        float startAngle = globalAngle - baseAngle;
        float sweepAngle = this.sweepAngle + ARC_GAP_ANGLE;

        if (expanding) {
            paint.setColor(arcColor);
        } else {
            startAngle += this.sweepAngle;
            // The contracting arc is the part of the circle the expanding arc leaves out, so the
            // two add up to 360.
            sweepAngle = 360 - this.sweepAngle - ARC_GAP_ANGLE;
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    /**
     * Set the current global angle of the arc.
     */
    public void setCurrentGlobalAngle(float globalAngle) {
        this.globalAngle = globalAngle;
        invalidate();
    }

    /**
     * Sets the sweep angle of the arcs. This is used to dynamically contract and expand the arcs
     * while rotating.
     */
    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.sweepAngle = currentSweepAngle;
        invalidate();
    }

    /**
     * Interpolate between the given colors
     */
    public static int blendColors(int color1, int color2, float amount) {
        // An amount of 0 gives color1 and 1 gives color2. Input alpha is ignored and the result is
        // opaque. The int cast truncates, so 0.5 between channels 0 and 255 gives 127.
        final float inverseAmount = 1.0f - amount;

        int r = (int) (((color2 & 0x00FF0000) >> 16) * amount + ((color1 & 0x00FF0000)
                >> 16) * inverseAmount);
        int g = (int) (((color2 & 0x0000FF00) >> 8) * amount + ((color1 & 0x0000FF00) >> 8)
                * inverseAmount);
        int b = (int) ((color2 & 0x000000FF) * amount + (color1 & 0x000000FF)
                * inverseAmount);

        return Color.argb(0xFF, r, g, b);
    }

    private void initAnimators() {
        // 1: rotate from 0 to 360
        rotateAnimator = ObjectAnimator.ofFloat(LoadingProgressBar.this, angleProperty, 360f);
        rotateAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        rotateAnimator.setDuration(ROTATION_DURATION);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // 240 is 360 minus twice ARC_GAP_ANGLE, so each phase ends with a 60 degree arc and a 60
        // degree gap at its extremes.
        sweepAnimator = ObjectAnimator.ofFloat(LoadingProgressBar.this, sweepProperty, 240f);
        sweepAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(SWEEP_DURATION);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Only the repeat callback switches phase. A cancel leaves expanding and baseAngle where
        // they were.
        sweepAnimator.addListener(new RepeatListener(LoadingProgressBar.this));
    }

    public static class SweepProperty extends Property<LoadingProgressBar, Float> {
        private final LoadingProgressBar owner;

        public SweepProperty(LoadingProgressBar owner, Class<Float> type, String angle) {
            super(type, angle);
            this.owner = owner;
        }

        @Override
        public Float get(LoadingProgressBar object) {
            return getSweepAngle(object);
        }

        public Float getSweepAngle(LoadingProgressBar object) {
            return object.getCurrentSweepAngle();
        }

        @Override
        public void set(LoadingProgressBar object, Float value) {
            setSweepAngle(object, value);
        }

        public void setSweepAngle(LoadingProgressBar object, Float value) {
            object.setCurrentSweepAngle(value);
        }
    }

    public static class RepeatListener implements Animator.AnimatorListener {

        private final LoadingProgressBar owner;

        /**
         * Constructs and initializes the data fields
         */
        public RepeatListener(LoadingProgressBar loadingProgressBar) {
            owner = loadingProgressBar;
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            // Every time the sweep animation completes, alternate between contracting and expanding
            advanceStartAngle(owner);
        }
    }

    public static void advanceStartAngle(LoadingProgressBar loadingProgressBar) {
        loadingProgressBar.nextSweepPhase();
    }

    public static class AngleProperty extends Property<LoadingProgressBar, Float> {

        private final LoadingProgressBar owner;
        /**
         * A constructor that takes separate name and type parameters. If this constructor is used,
         * subclasses should override
         * {@link #set(Object, Object)} and
         * {@link #get(Object)}.
         *
         * @param type the type of the values supported by this Property
         * @param name the name of the property, used for debugging
         */
        public AngleProperty(LoadingProgressBar loadingProgressBar, Class<Float> type, String name) {
            super(type, name);
            owner = loadingProgressBar;
        }

        @Override
        public Float get(LoadingProgressBar object) {
            return getAngle(object);
        }

        public Float getAngle(LoadingProgressBar object) {
            return object.getCurrentGlobalAngle();
        }

        @Override
        public void set(LoadingProgressBar object, Float value) {
            setAngle(object, value);
        }

        public void setAngle(LoadingProgressBar object, Float value) {
            object.setCurrentGlobalAngle(value);
        }
    }
}
