/*
 * Stops every tracked animator set. Listeners are removed before cancel, so no end callback hides
 * or releases the loading view. The circle view then stops loading and the tracking list is
 * emptied.
 */
package swan.app.launch.anim;

import android.animation.AnimatorSet;

public class CancelRunnable implements Runnable{
    public final LaunchCircleAnimator owner;

    public CancelRunnable(LaunchCircleAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (AnimatorSet animator : LaunchCircleAnimator.getAnimatorSets(owner)) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (LaunchCircleAnimator.getLoadingView(owner) != null) {
            LaunchCircleAnimator.getLoadingView(owner).stopLoading();
        }
        LaunchCircleAnimator.getAnimatorSets(owner).clear();
    }
}
