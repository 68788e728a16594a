package com.baidu.kc.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Puts the three points back to their resting positions when the animation is cancelled.
public class CancelListener extends AnimatorListenerAdapter {
    public final EurekaRefreshView refreshView;

    public CancelListener(EurekaRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Start and end points sit radius in from each edge and the middle point at half the
        // width, so a width of 200 puts it at 100.
        this.refreshView.leftDot.centerX = this.refreshView.radius;
        this.refreshView.middleDot.centerX = this.refreshView.width / 2.0f;
        this.refreshView.rightDot.centerX = this.refreshView.width - this.refreshView.radius;
        this.refreshView.invalidate();
    }
}
