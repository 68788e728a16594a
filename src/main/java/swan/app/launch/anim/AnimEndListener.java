/*
 * Runs the end of the hide sequence that StartRunnable starts. When the fade begins, the loading
 * view prepares to hide. When it ends, the container is hidden, the loading view is released and
 * the frame is told. Both steps are skipped once the activity listener reports it is released.
 */
package swan.app.launch.anim;

import android.animation.Animator;
import android.view.View;

public class AnimEndListener implements Animator.AnimatorListener{
    public final StartRunnable parent;

    public AnimEndListener(StartRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (parent.listener.isReleased()) {
            return;
        }
        parent.listener.getLoadingView().prepareHide();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(parent.listener.isReleased()) {
            return;
        }
        // The container may be null here, so only the visibility change is guarded; release and
        // the frame notice still run.
        if (parent.listener.getLoadingView().container != null) {
            parent.listener.getLoadingView().container.setVisibility(View.GONE);
        }
        parent.listener.getLoadingView().release();
        parent.listener.getFrame().onLoadingHidden();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
