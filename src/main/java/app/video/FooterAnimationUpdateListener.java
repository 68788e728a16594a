/*
 * Relays each frame of a ValueAnimator to the owning RefreshHeader's onHeightAnimated, passing the
 * animator itself on every update.
 */
package app.video;

import android.animation.ValueAnimator;

public final class FooterAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public RefreshHeader owner;

    public FooterAnimationUpdateListener(RefreshHeader owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.onHeightAnimated(animator);
    }
}
