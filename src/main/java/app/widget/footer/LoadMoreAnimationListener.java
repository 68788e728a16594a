/*
 * Forwards every update frame of a ValueAnimator to onHeightAnimated on the held VsRefreshHeader,
 * passing the animator itself along.
 */
package app.widget.footer;

import android.animation.ValueAnimator;

public final class LoadMoreAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public VsRefreshHeader target;

    public LoadMoreAnimationListener(VsRefreshHeader target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        target.onHeightAnimated(updatedAnimation);
    }
}
