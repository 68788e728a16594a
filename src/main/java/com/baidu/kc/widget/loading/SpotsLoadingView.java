/*
 * Shows a row of dots that sweep across the view one after another, in a loop. The constructor
 * creates the spot views first and then one ObjectAnimator per spot, because the animators read
 * the spots array. LoopAnimator plays all the animators together in a new AnimatorSet and starts
 * another set each time one ends, until stop sets its flag. Spot positions are fractions of
 * viewWidth, which is 0 until the first onMeasure.
 */
package com.baidu.kc.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import global.common.res.app.R;

public class SpotsLoadingView extends FrameLayout {
    /**
     * Each spot starts 150 ms after the one before, so with 5 spots the last starts at 600 ms and
     * a pass lasts 2100 ms.
     */
    public static final int DELAY_STEP = 150;
    public static final int DURATION = 1500;

    /**
     * Passed to addView as the width and height in pixels.
     */
    public static final int SPOT_SIZE = 18;

    public int spotCount = 5;
    public Spot[] spots;
    public LoopAnimator loopAnimator;
    public int viewWidth;

    public SpotsLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public SpotsLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotsLoadingView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Create spots.
        if (spots == null) {
            createSpots();
        }
        // Create animators.
        if (loopAnimator == null) {
            loopAnimator = new LoopAnimator(createAnimators());
        }
    }

    private void createSpots() {
        this.spots = new Spot[spotCount];
        for (int i = 0; i < spots.length; i++) {
            Spot spot = new Spot(getContext());
            spot.setBackgroundResource(R.drawable.view_spots);
            // At -1 a spot sits one view width left of the origin, for example x -300 for a width
            // of 300, which is off screen once the view is measured.
            spot.setXFactor(-1);
            spot.setVisibility(View.INVISIBLE);
            addView(spot, SPOT_SIZE, SPOT_SIZE);
            spots[i] = spot;
        }
    }

    private Animator[] createAnimators() {
        Animator[] animators = new Animator[spotCount];
        for (int i = 0; i < spotCount; i++) {
            Spot spot = spots[i];
            // "xFactor" is looked up by name and resolves to Spot.setXFactor and getXFactor, so
            // renaming those methods breaks the animation.
            Animator animator = ObjectAnimator.ofFloat(spot, "xFactor", 0, 1);
            animator.setDuration(DURATION);
            animator.setInterpolator(new PowerInterpolator());
            animator.setStartDelay(i * DELAY_STEP);
            // Shows the spot only while its animation runs.
            animator.addListener(new SpotVisibilityListener(this, spot));
            animators[i] = animator;
        }
        return animators;
    }

    public void start() {
        loopAnimator.start();
    }

    public void stop() {
        if (loopAnimator != null) {
            // Only sets the flag, so the pass already running plays to its end before the loop
            // stops.
            loopAnimator.cancel();
        }
    }

    // Eases in and out along a square-root curve.
    public class PowerInterpolator implements Interpolator {
        public double exponent = .5;

        public PowerInterpolator() {
            super();
        }

        @Override
        public float getInterpolation(float input) {
            // Worked values: 0.125 maps to 0.25, 0.5 maps to 0.5 and 0.875 maps to 0.75, so the
            // spot moves fast near both ends and slowly through the middle.
            if (input < .5) {
                return (float) Math.pow(input * 2f, exponent) * .5f;
            } else {
                return (float) Math.pow((1f - input) * 2f, exponent) * -.5f + 1f;
            }
        }
    }

    // Replays all animators together until cancelled.
    public class LoopAnimator extends AnimatorListenerAdapter {

        public Animator[] animators;
        public boolean cancelled = false;

        public LoopAnimator(Animator[] animators) {
            super();
            this.animators = animators;
        }

        private void playAll() {
            AnimatorSet set = new AnimatorSet();
            // The same animator objects are replayed on every pass until setSpotCount replaces
            // them, so their delays and listeners carry over.
            set.playTogether(animators);
            // Each pass adds this listener to its new set, so the end of one pass triggers the
            // next.
            set.addListener(this);
            set.start();
        }

        public void start() {
            cancelled = false;
            playAll();
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                playAll();
            }
        }
    }

    // A single dot whose x position is a fraction of the view width.
    public class Spot extends View {

        public float getXFactor() {
            return getX() / getViewWidth(SpotsLoadingView.this);
        }

        public void setXFactor(float progress) {
            // For a width of 300 and progress 0.25 this gives x 75; at progress 1 the spot sits at
            // x 300, on the right edge.
            setX(getViewWidth(SpotsLoadingView.this) * progress);
        }

        public Spot(Context context) {
            super(context);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = getMeasuredWidth();
    }

    public static int getViewWidth(SpotsLoadingView view) {
        return view.viewWidth;
    }

    // Replaces the spots and their animators; a running loop plays the new ones from its next pass.
    public void setSpotCount(int spotCount) {
        this.spotCount = spotCount;
        for (Spot spot : spots) {
            removeView(spot);
        }
        createSpots();
        // Must follow createSpots, because createAnimators reads the spots array.
        loopAnimator.animators = createAnimators();
        requestLayout();
    }
}
