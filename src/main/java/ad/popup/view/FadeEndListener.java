/*
 * Completes the pie fade-out started by DelayedFadeRunnable: once the alpha animator ends, the pie
 * is set GONE so it stops taking layout space and taps.
 */
package ad.popup.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeEndListener extends AnimatorListenerAdapter {
    public final DelayedFadeRunnable fadeRunnable;

    public FadeEndListener(DelayedFadeRunnable fadeRunnable) {
        this.fadeRunnable = fadeRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.fadeRunnable.animationListener.tipView.pieImage.setVisibility(View.GONE);
    }
}
