/*
 * Detaches the animated toast and its optional second view from their parents when the exit
 * animation ends.
 */
package app.toast;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class ExitAnimationListener implements Animation.AnimationListener {
    final ExitAnimationRunnable runnable;

    public ExitAnimationListener(ExitAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (runnable.animatedView.getParent() instanceof ViewGroup) {
            // The removal is posted, so it runs on a later turn of the view's message queue rather
            // than inside the animation callback.
            runnable.animatedView.post(new RemoveFirstViewRunnable(this));
        }
        if (runnable.secondView != null) {
            runnable.secondView.post(new RemoveSecondViewRunnable(this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
