/*
 * Forwards every update frame of a ValueAnimator to the held PullRefreshHeader's onHeightAnimated,
 * passing the animator itself along.
 */
package app.widget.footer;

import android.animation.ValueAnimator;

public final class FooterAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public PullRefreshHeader target;

    public FooterAnimationListener(PullRefreshHeader target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        target.onHeightAnimated(updatedAnimation);
    }
}
