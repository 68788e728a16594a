/*
 * Draws three coloured dots in a horizontal strip and, once started, loops them back and forth
 * with three ValueAnimators played together in one AnimatorSet. Each animator yields a value from
 * 0 to 2, which maps to an x position across the view width, inset by dotRadius so each circle
 * stays inside. Update listeners write CirclePoint.centerX and call invalidate, and onDraw paints
 * every point at the vertical centre. Layout supplies the real size and sets sizeReady, which,
 * together with autoStart, lets attach or layout start the loop; detaching cancels it.
 */
package com.baidu.eureka.page.common.recyclerview;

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

import app.core.res.R;

/**
 * des: 用于下拉刷新，可配置大小、颜色、是否自动开始动画.
 */

public class EurekaRefreshView extends View {
    /**
     * Cap for dotRadius in setSize, denominator of its spread ratio, initial height, and the
     * fallback radius when the radius attribute has no usable value.
     */
    public static final float MAX_RADIUS = 12f;
    /**
     * Placeholder size used by initPoints before layout; onLayout replaces both with the measured
     * size.
     */
    public float width = 132, height = MAX_RADIUS;
    /**
     * Serves both as the circle radius and as the inset that keeps dot centres at least this far
     * from either edge.
     */
    public float dotRadius = 0;
    public int firstColor = Color.parseColor("#C882FB");
    public int secondColor = Color.parseColor("#46D5F8");
    public int thirdColor = Color.parseColor("#428DED");
    public boolean autoStart = false;

    public CirclePoint firstPoint, secondPoint, thirdPoint;
    public Path path = new Path();
    public Paint paint;
    /**
     * False until onLayout sees a new size; onAttachedToWindow auto-starts only when this is true.
     */
    public boolean sizeReady;
    /**
     * Created lazily by startAnimation and nulled by cancelAnimation, so the next start builds a
     * fresh set.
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
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EurekaRefreshView, defStyleAttr, 0);
            if (array != null) {
                // indices within R.styleable.EurekaRefreshView
                for (int i = 0; i < array.getIndexCount(); i++) {
                    int attr = array.getIndex(i);
                    // Index 3 sets the radius, 1, 2 and 4 the three colours, and 0 autoStart;
                    // attributes that are absent leave the field initializers in place.
                    if (attr == 3) {
                        dotRadius = array.getDimension(i, MAX_RADIUS);
                    } else if (attr == 1) {
                        firstColor = array.getColor(i, firstColor);
                    } else if (attr == 2) {
                        secondColor = array.getColor(i, secondColor);
                    } else if (attr == 4) {
                        thirdColor = array.getColor(i, thirdColor);
                    } else if (attr == 0) {
                        autoStart = array.getBoolean(i, false);
                    }
                }
                array.recycle();
            }
        }
        // Runs after the attributes are read so the points take the configured radius and colours.
        initPoints();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching before the first layout does nothing here, because onLayout starts the loop
        // once the size is known.
        if (sizeReady && autoStart) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawPoint(canvas, firstPoint);
        drawPoint(canvas, secondPoint);
        drawPoint(canvas, thirdPoint);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Positions are recomputed only when the size really differs. With width 132 and
            // dotRadius 12, the second dot moves to 66 and the third to 120; the first keeps its
            // centre at dotRadius.
            if (width != getWidth() || height != getHeight()) {
                width = getWidth();
                height = getHeight();
                secondPoint.centerX = width / 2;
                thirdPoint.centerX = width - dotRadius;
                sizeReady = true;
                // A second layout change while running is harmless, because startAnimation returns
                // early once the set has started.
                if (autoStart) startAnimation();
            }
        }
    }

    private void drawPoint(Canvas canvas, CirclePoint point) {
        paint.setColor(point.color);
        canvas.drawCircle(point.centerX, height / 2, point.radius, paint);
    }

    private void initPoints() {
        sizeReady = false;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        // Resting positions are the left edge, the middle and the right edge, each inset by
        // dotRadius; these are computed from the placeholder width until layout.
        firstPoint = new CirclePoint(PointType.FIRST, dotRadius, dotRadius, firstColor);
        secondPoint = new CirclePoint(PointType.SECOND, width / 2f, dotRadius, secondColor);
        thirdPoint = new CirclePoint(PointType.THIRD, width - dotRadius, dotRadius, thirdColor);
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

    public void startAnimation() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        if (animatorSet.isStarted()) {
            return;
        }
        // All three children share one duration and infinite repeat, so they stay in phase with
        // each other.
        animatorSet.playTogether(createPointAnimator(firstPoint), createPointAnimator(secondPoint), createPointAnimator(thirdPoint));
        // When the set is cancelled, for example by cancelAnimation on detach, the dots snap back
        // to left, middle and right and are redrawn.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                firstPoint.centerX = dotRadius;
                secondPoint.centerX = width / 2;
                thirdPoint.centerX = width - dotRadius;
                invalidate();
            }
        });
        animatorSet.start();
    }

    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void setSize(int size) {
        // The size is a diameter: it is halved, then capped, so size 30 gives 15, which is capped
        // to 12.
        dotRadius = size / 2f;
        if (dotRadius > MAX_RADIUS) {
            dotRadius = MAX_RADIUS;
        }
        firstPoint.radius = secondPoint.radius = thirdPoint.radius = dotRadius;
        // Positions are rewritten only while idle; while running, the update listeners own
        // centerX.
        if (animatorSet == null || !animatorSet.isStarted()) {
            // Example with width 132: dotRadius 12 gives ratio 1, deltaX 54 (not below 33), so the
            // outer dots sit at 12 and 120. dotRadius 6 gives ratio 0.5 and deltaX 30, which is
            // below 33 and becomes 0, so all three dots share x 66.
            float ratio = dotRadius / MAX_RADIUS;
            float centerDis = width / 2 - dotRadius;
            float deltaX = centerDis * ratio;
            if (deltaX < width / 4) {
                deltaX = 0;
            } else {
                deltaX *= ratio;
            }
            if (deltaX > width / 2 - dotRadius) {
                deltaX = width / 2 - dotRadius;
            }
            firstPoint.centerX = width / 2 - deltaX;
            thirdPoint.centerX = width / 2 + deltaX;
            invalidate();
        }
    }

    /**
     * Picks a timing curve per dot; an unmatched type returns the passed interpolator unchanged.
     */
    private Interpolator selectInterpolator(PointType pointType, Interpolator interpolator) {
        switch (pointType) {
            case FIRST:
                interpolator = buildFirstInterpolator(interpolator);
                break;
            case SECOND:
                interpolator = buildSecondInterpolator(interpolator);
                break;
            case THIRD:
                interpolator = buildThirdInterpolator(interpolator);
                break;
            default:
                break;
        }
        return interpolator;
    }

    private Interpolator buildFirstInterpolator(Interpolator interpolator) {
        // Below Lollipop the linear interpolator passed in is returned as is. Each path runs from
        // (0,0) to (1,1) and passes through points on the sixths that match the six keyframe
        // segments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The shared path is reset so segments from another dot's curve do not carry over.
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(1 / 6f, 1 / 6f);
            path.cubicTo(1 / 3f, 1f / 2, 1 / 3f, 1 / 6f, 1 / 2f, 1 / 2f);
            path.lineTo(2 / 3f, 2 / 3f);
            path.cubicTo(5 / 6f, 1f, 5 / 6f, 2 / 3f, 1f, 1f);
            interpolator = new PathInterpolator(path);
        }
        return interpolator;
    }

    private Interpolator buildSecondInterpolator(Interpolator interpolator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            path.moveTo(0, 0);
            path.quadTo(1 / 24f, 0, 1 / 6f, 1 / 6f);
            path.lineTo(1 / 3f, 1 / 3f);
            path.cubicTo(0.5f, 0.6666667f, 0.5f, 0.33333334f, 0.6666667f, 0.6666667f);
            path.lineTo(5 / 6f, 5 / 6f);
            path.quadTo(21 / 24f, 1f, 1f, 1f);
            interpolator = new PathInterpolator(path);
        }
        return interpolator;
    }

    private Interpolator buildThirdInterpolator(Interpolator interpolator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            path.moveTo(0, 0);
            path.cubicTo(1 / 6f, 1 / 3f, 1 / 6f, 0f, 1 / 3f, 1 / 3f);
            path.lineTo(0.5f, 0.5f);
            path.cubicTo(2 / 3f, 5 / 6f, 2 / 3f, 0.5f, 5 / 6f, 5 / 6f);
            path.lineTo(1f, 1f);

            interpolator = new PathInterpolator(path);
        }
        return interpolator;
    }

    private ValueAnimator createPointAnimator(CirclePoint point) {
        float[] array = null;
        switch (point.type) {
            case FIRST:
                // Values mean 0 = left, 1 = middle, 2 = right. At each of the seven keyframes the
                // three arrays hold 0, 1 and 2 in some order, so the dots trade places without
                // meeting at a keyframe. The last value equals the first, so RESTART loops without
                // a jump.
                array = new float[]{0, 0, 1, 2, 2, 1, 0};
                break;
            case SECOND:
                array = new float[]{1, 2, 2, 1, 0, 0, 1};
                break;
            case THIRD:
                array = new float[]{2, 1, 0, 0, 1, 2, 2};
                break;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(array);
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(selectInterpolator(point.type, new LinearInterpolator()));
        animator.addUpdateListener(anim -> {
            float progress = (float) anim.getAnimatedValue();
            // Values outside 0..2 are ignored, leaving the dot at its last position.
            if (progress < 0 || progress > 2) {
                return;
            }
            // Maps 0 to dotRadius, 1 to width/2 and 2 to width - dotRadius. With width 132 and
            // dotRadius 12, progress 0.5 gives 33 + 6 = 39.
            point.centerX = width * progress / 2;
            if (progress <= 1) {
                point.centerX += dotRadius * (1 - progress);
            } else {
                point.centerX -= dotRadius * (progress - 1);
            }
            // Clamps so the circle never crosses the view edge.
            if (point.centerX < dotRadius) {
                point.centerX = dotRadius;
            } else if (point.centerX > width - dotRadius) {
                point.centerX = width - dotRadius;
            }
            invalidate();
        });
        return animator;
    }


    /**
     * Mutable per-dot state, written by the animators, setSize and onLayout and read by onDraw.
     */
    public class CirclePoint {
        public float centerX, radius;
        public PointType type;
        public int color;

        public CirclePoint(PointType type, float centerX, float radius, int color) {
            this.centerX = centerX;
            this.radius = radius;
            this.color = color;
            this.type = type;
        }
    }

    public enum PointType {
        FIRST, SECOND, THIRD
    }
}
