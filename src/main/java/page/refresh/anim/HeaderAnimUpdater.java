/*
 * Forwards each frame of the header height animator to the header, which reads the animated value
 * and resizes itself.
 */
package page.refresh.anim;

import android.animation.ValueAnimator;

public final class HeaderAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public PullRefreshHeader header;

    public HeaderAnimUpdater(PullRefreshHeader h) {
        header = h;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        header.applyAnimatedHeight(anim);
    }
}
