/*
 * Puts a refresh view's three dots back where they rest whenever an animation using this listener
 * is cancelled, then redraws the view.
 */
package com.baidu.eureka.page.common.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationCancelListener extends AnimatorListenerAdapter {

    private final EurekaRefreshView refreshView;

    public AnimationCancelListener(EurekaRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Put the three points back at their resting positions
        refreshView.firstPoint.centerX = refreshView.dotRadius;
        // Resting centers span the width: first one radius in from the left, second at the middle,
        // third one radius in from the right, e.g. width 100, radius 5 gives 5, 50, 95.
        refreshView.secondPoint.centerX = refreshView.width / 2.0F;
        refreshView.thirdPoint.centerX = refreshView.width - refreshView.dotRadius;
        // The positions were set directly rather than through an animation update, so the view is
        // redrawn to show them.
        refreshView.invalidate();
    }
}
