/*
 * Runs DELAY_DURATION after the pie animation ends. It fades the pie out and shows the arrow
 * again, reaching the tip view through the listener that posted it.
 */
package ad.popup.view;

import android.animation.ObjectAnimator;
import android.view.View;

public class DelayedFadeRunnable implements Runnable {
    public final ArrowAnimationListener animationListener;

    public DelayedFadeRunnable(ArrowAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        // The fade is skipped if something else, such as showArrow, already hid the pie; the arrow
        // is shown either way.
        if (this.animationListener.tipView.pieImage.getVisibility() == View.VISIBLE) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(this.animationListener.tipView.pieImage, "alpha", 1.0f);
            fade.setDuration(ImmersiveTipView.FADE_DURATION);
            fade.setFloatValues(1.0f, 0.0f);
            fade.addListener(new FadeEndListener(this));
            fade.start();
        }
        this.animationListener.tipView.arrowImage.setVisibility(View.VISIBLE);
    }
}
