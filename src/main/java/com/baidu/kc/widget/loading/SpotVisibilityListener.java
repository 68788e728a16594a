/*
 * Animator listener that makes one view visible when its animation starts and hides it again when
 * the animation ends.
 */
package com.baidu.kc.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SpotVisibilityListener extends AnimatorListenerAdapter {
    public final SpotsLoadingView spotsView;
    public final View spot;

    public SpotVisibilityListener(SpotsLoadingView spotsView, View spot) {
        this.spotsView = spotsView;
        this.spot = spot;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.spot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE, not GONE, so the hidden spot keeps its size in the FrameLayout and no
        // relayout is triggered.
        this.spot.setVisibility(View.INVISIBLE);
    }
}
