/*
 * Listens to the fade-out set that LaunchCircleAnimator.animateWithDelay starts. When the fade
 * starts, the loading view prepares to hide. When it ends, the container is set to GONE, the
 * loading view is released and the frame is told loading is hidden. Nothing runs once the activity
 * listener is released. Cancel and repeat are ignored.
 */
package swan.app.launch.anim;

import android.animation.Animator;
import android.view.View;

import app.frame.ActivityListener;

public class AnimStateListener implements Animator.AnimatorListener{
    public final LaunchCircleAnimator owner;
    public final ActivityListener listener;

    public AnimStateListener(LaunchCircleAnimator owner, ActivityListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener.isReleased()) {
            return;
        }
        listener.getLoadingView().prepareHide();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(listener.isReleased()) {
            return;
        }
        listener.getLoadingView().container.setVisibility(View.GONE);
        listener.getLoadingView().release();
        listener.getFrame().onLoadingHidden();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
