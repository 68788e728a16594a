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
        // Start and end points sit sideOffset in from each edge and the middle point at half the
        // width, so a width of 200 puts it at 100.
        EurekaRefreshView.getStartPoint(this.refreshView).x = EurekaRefreshView.getSideOffset(this.refreshView);
        EurekaRefreshView.getMiddlePoint(this.refreshView).x = EurekaRefreshView.getViewWidth(this.refreshView) / 2.0f;
        EurekaRefreshView.getEndPoint(this.refreshView).x = EurekaRefreshView.getViewWidth(this.refreshView) - EurekaRefreshView.getSideOffset(this.refreshView);
        this.refreshView.invalidate();
    }
}
