/*
 * Factory helpers that build single-property animators for sliding a view vertically and fading
 * it. The two slide helpers share one cubic bezier curve, and the fade helpers run linearly.
 */
package swan.app.launch.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.menu2.CubicBezierInterpolator;

public class ViewAnimators {
    public static final long SLIDE_DURATION = 320;
    public static final long FADE_DURATION = 240;
    public static final float BEZIER_X1 = 0.32f;
    public static final float BEZIER_Y1 = 0.6f;
    public static final float BEZIER_X2 = 0.1f;
    public static final float BEZIER_Y2 = 1.0f;

    /**
     * Since only an end value is given, the animation starts from the current translationY. It
     * returns the view to 0 over 320 ms.
     */
    public static ObjectAnimator slideInAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0);
        animator.setDuration(SLIDE_DURATION);
        animator.setInterpolator(new CubicBezierInterpolator(BEZIER_X1, BEZIER_Y1, BEZIER_X2, BEZIER_Y2));
        return animator;
    }

    /**
     * This slide takes FADE_DURATION, 240 ms, which is shorter than the 320 ms of slideInAnimator.
     */
    public static ObjectAnimator slideToOffsetAnimator(View view, int offset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", offset);
        animator.setDuration(FADE_DURATION);
        animator.setInterpolator(new CubicBezierInterpolator(BEZIER_X1, BEZIER_Y1, BEZIER_X2, BEZIER_Y2));
        return animator;
    }

    public static ObjectAnimator fadeOutAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0);
        animator.setDuration(FADE_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * The fade-in takes SLIDE_DURATION, 320 ms, so it runs 80 ms longer than fadeOutAnimator. It
     * starts from the view's current alpha.
     */
    public static ObjectAnimator fadeInAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f);
        animator.setDuration(SLIDE_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

}
