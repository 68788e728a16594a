/*
 * Draws three colored dots in a row and, when animated, slides each one between the left edge, the
 * center and the right edge on a shared 2.5-second loop. The constructor reads style attributes
 * and builds the dots. onLayout records the real size, re-centers the dots and starts playback
 * when autoPlay is set, and onDraw paints each dot at its current center. One ValueAnimator per
 * dot writes into the shared Dot objects and invalidates. An AnimatorSet groups the three so
 * stopAnimation can cancel them together and reset their positions, and setRadius resizes the dots
 * and, while idle, spreads them apart by an amount tied to the size.
 */
package com.baidu.kc.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.Nullable;

import app.base.common.res.R;

public class EurekaRefreshView extends View {

    /**
     * Chooses each dot's keyframe sequence in createDotAnimator and its timing curve in
     * pickInterpolator.
     */
    public enum PointType{
        FIRST,
        SECOND,
        THIRD,
    }
    public static final float DEFAULT_RADIUS = 12;
    /**
     * Used to place the dots until onLayout replaces it with the view's measured width.
     */
    public float width = 132;
    public float height = DEFAULT_RADIUS;
    /**
     * Shared by all three dots and by the position math; it stays 0 unless the radius attribute or
     * setRadius sets it, so the dots have zero size until then.
     */
    public float radius = 0;

    public int leftColor = Color.parseColor("#C882FB");
    public int middleColor = Color.parseColor("#46D5F8");
    public int rightColor = Color.parseColor("#428DED");

    public boolean autoPlay = false;

    /**
     * Set once onLayout has the real size; onAttachedToWindow checks it so autoPlay never starts
     * before the dots are positioned.
     */
    public boolean laidOut;

    public Dot leftDot;
    public Dot rightDot;
    public Dot middleDot;

    public Paint paint;

    /**
     * Mutable state of one dot: the animators and setRadius write centerX and radius, and drawDot
     * reads them; the vertical position is the view's middle.
     */
    public class Dot {
        public float centerX, radius;
        public int color;
        public PointType type;

        public Dot(PointType type, float centerX, float radius, int color) {
            this.centerX = centerX;
            this.radius = radius;
            this.color = color;
            this.type = type;
        }
    }

    /**
     * Null until startAnimation and again after stopAnimation, so each fresh start builds new
     * animators.
     */
    public AnimatorSet animatorSet;

    public EurekaRefreshView(Context context) {
        this(context, null);
    }

    public EurekaRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EurekaRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray =
                    context.getTheme().obtainStyledAttributes(attrs, R.styleable.EurekaRefreshView, defStyleAttr, 0);
            if (typedArray != null) {
                int count = typedArray.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int attr = typedArray.getIndex(i);

                    if (attr == R.styleable.EurekaRefreshView_radius) {
                        // The dimension is used as the radius directly, unlike setRadius, which
                        // halves its argument.
                        radius = typedArray.getDimension(i, 12);
                    } else if (attr == R.styleable.EurekaRefreshView_leftColor) {
                        leftColor = typedArray.getColor(i, leftColor);
                    } else if (attr == R.styleable.EurekaRefreshView_middleColor) {
                        middleColor = typedArray.getColor(i, middleColor);
                    } else if (attr == R.styleable.EurekaRefreshView_rightColor) {
                        rightColor = typedArray.getColor(i, rightColor);
                    } else if (attr == R.styleable.EurekaRefreshView_autoPlay) {
                        autoPlay = typedArray.getBoolean(i, false);
                    }
                }

                typedArray.recycle();
            }
        }
        // Dots are placed against the default width of 132 here; onLayout moves them once the real
        // width is known.
        initDots();
    }

    private void initDots() {
        laidOut = false;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);

        // The left dot's center sits one radius in so its edge touches the left side; the right
        // dot mirrors it at width - radius.
        leftDot = new Dot(PointType.FIRST, radius, radius, leftColor);
        middleDot = new Dot(PointType.SECOND,width / 2, radius, middleColor);
        rightDot = new Dot(PointType.THIRD, width - radius, radius, rightColor);
    }

    /**
     * Treats the argument as a diameter: the radius is half of it, capped at DEFAULT_RADIUS.
     */
    public void setRadius(int radiusParam) {
        radius = radiusParam / 2f;
        if (radius > DEFAULT_RADIUS) {
            radius = DEFAULT_RADIUS;
        }

        rightDot.radius = middleDot.radius = leftDot.radius = radius;

        // Outer dots are moved only while no animation runs, because the animators own centerX
        // while running.
        if (animatorSet == null || !animatorSet.isStarted()) {
            // With width 132, an argument of 24 gives radius 12, rate 1 and distance 54, placing
            // dots at 12 and 120; 18 gives radius 9, rate 0.75 and distance 42.75, then 32.06
            // after the second scaling; 12 gives radius 6, rate 0.5 and distance 30, under 33, so
            // all dots stack at the center.
            float rate = radius / DEFAULT_RADIUS;
            float distance = (width / 2f - radius) * rate;
            if (distance < width / 4) {
                distance = 0;
            } else {
                distance *= rate;
            }

            // Keeps the outer circles inside the view by limiting their centers to between radius
            // and width - radius.
            if (distance > width / 2 - radius) {
                distance = width / 2 - radius;
            }

            leftDot.centerX = (width/2) - distance;
            rightDot.centerX = (width/2) + distance;
            invalidate();
        }
    }

    /**
     * The animated value is a position from 0 to 2, and the three dots get rotated copies of the
     * same six-step cycle, so they start at left, center and right and trade places. Each sequence
     * begins and ends on the same value, so RESTART loops without a jump.
     */
    private ValueAnimator createDotAnimator(final Dot dot) {
        float[] location;
        if (dot.type == PointType.FIRST) {
            location = new float[]{0, 0, 1, 2, 2, 1, 0};
        } else if (dot.type == PointType.SECOND) {
            location = new float[]{1, 2, 2, 1, 0, 0, 1};
        } else {
            location = new float[]{2, 1, 0, 0, 1, 2, 2};
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(location);
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(pickInterpolator(dot.type, new LinearInterpolator()));
        animator.addUpdateListener(animation -> {
            float rate = (float) animation.getAnimatedValue();
            // Values outside 0..2 leave the dot where it was.
            if (rate < 0 || rate > 2) {
                return;
            }

            // rate runs from 0 (left edge) to 2 (right edge)
            dot.centerX = rate * width / 2;
            // Maps rate 0 to radius, 1 to width/2 and 2 to width - radius; with width 132 and
            // radius 12, rate 0.5 gives 33 + 6 = 39.
            if (rate <= 1) {
                dot.centerX += radius * (1 - rate);
            } else {
                dot.centerX -= radius * (rate - 1);
            }

            if (dot.centerX < radius) {
                dot.centerX = radius;
            } else if (dot.centerX > width - radius) {
                dot.centerX = width - radius;
            }

            invalidate();
        });

        return animator;
    }

    /**
     * Shared by the three curve builders, each of which resets it first; without the reset a new
     * curve would be appended to the previous one.
     */
    public Path path = new Path();
    /**
     * Gives each dot its own timing curve; a builder returns base unchanged when it cannot build
     * one.
     */
    private Interpolator pickInterpolator(PointType type, Interpolator base) {
        Interpolator interpolator = base;
        switch (type) {
            case FIRST:
                interpolator = firstInterpolator(base);
                break;
            case SECOND:
                interpolator = secondInterpolator(base);
                break;
            case THIRD:
                interpolator = thirdInterpolator(base);
                break;

            default:
                break;
        }

        return interpolator;
    }

    private Interpolator firstInterpolator(final Interpolator base) {
        Interpolator interpolator = base;
        // PathInterpolator needs API 21; on older versions the linear base is kept and motion is
        // uniform.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            // The curve runs from (0,0) to (1,1) in pieces one or two sixths wide, aligned with
            // the six equal spans between the seven keyframes; straight pieces keep time linear
            // and curved pieces ease it.
            path.moveTo(0, 0);
            path.lineTo(0.16666667f, 0.16666667f);
            path.cubicTo(0.33333334f, 0.5f, 0.33333334f, 0.16666667f, 0.5f, 0.5f);
            path.lineTo(0.6666667f, 0.6666667f);
            path.cubicTo(0.8333333f, 1f, 0.8333333f, 0.6666667f, 1f, 1f);
            interpolator = new PathInterpolator(path);
        }

        return interpolator;
    }

    private Interpolator secondInterpolator(final Interpolator base) {
        Interpolator interpolator = base;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            path.moveTo(0, 0);
            path.quadTo(0.041666668f, 0, 0.16666667f, 0.16666667f);
            path.lineTo(0.33333334f, 0.33333334f);
            path.cubicTo(0.5f, 0.6666667f, 0.5f, 0.33333334f, 0.6666667f, 0.6666667f);
            path.lineTo(0.8333333f, 0.8333333f);
            path.quadTo(0.875f, 1f, 1.0f, 1f);
            interpolator = new PathInterpolator(path);
        }

        return interpolator;
    }

    private Interpolator thirdInterpolator(final Interpolator base) {
        Interpolator interpolator = base;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            path.moveTo(0, 0);
            path.cubicTo(0.16666667f, 0.33333334f, 0.16666667f, 0f, 0.33333334f, 0.33333334f);
            path.lineTo(0.5f, 0.5f);
            path.cubicTo(0.6666667f, 0.8333333f, 0.6666667f, 0.5f, 0.8333333f, 0.8333333f);
            path.lineTo(1.0f, 1.0f);

            interpolator = new PathInterpolator(path);
        }

        return interpolator;
    }

    /**
     * Returns while the set is running, so repeated calls never stack animations.
     */
    public void startAnimation() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }

        if (animatorSet.isStarted()) {
            return;
        }

        animatorSet.playTogether(createDotAnimator(leftDot), createDotAnimator(middleDot), createDotAnimator(rightDot));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling returns the dots to the rest layout: left edge, center, right edge.
                leftDot.centerX = radius;
                middleDot.centerX = width/2;
                rightDot.centerX = width - radius;
                invalidate();
            }
        });

        animatorSet.start();
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            // cancel triggers the listener's reset before the reference is dropped.
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    private void pauseAnimation() {
        if (animatorSet != null && animatorSet.isStarted()) {
            animatorSet.pause();
        }
    }

    private void resumeAnimation() {
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow stops and drops the set, so a reattached view restarts here; before
        // the first layout, onLayout does the start instead.
        if (laidOut && autoPlay) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawDot(canvas, leftDot);
        drawDot(canvas, middleDot);
        drawDot(canvas, rightDot);
    }

    private void drawDot(Canvas canvas, Dot dot) {
        paint.setColor(dot.color);
        // Each dot is centered vertically at height/2.
        canvas.drawCircle(dot.centerX, height/2, dot.radius, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a real size change moves dots; the left dot needs no update because its center is
        // radius whatever the width.
        if (changed) {
            if (width == getWidth() && height == getHeight()) {
                return;
            }

            width = getWidth();
            height = getHeight();
            middleDot.centerX = width / 2;
            rightDot.centerX = width - radius;

            laidOut = true;
            if (autoPlay) {
                startAnimation();
            }
        }
    }
}
