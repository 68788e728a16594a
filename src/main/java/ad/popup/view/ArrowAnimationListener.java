/*
 * Reacts to the end of the pie animation that showPie starts by posting a DelayedFadeRunnable on
 * the tip view, to run DELAY_DURATION milliseconds later. The start and repeat callbacks do
 * nothing.
 */
package ad.popup.view;

import android.view.animation.Animation;

public class ArrowAnimationListener implements Animation.AnimationListener {
    public final ImmersiveTipView tipView;

    public ArrowAnimationListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.tipView.postDelayed(new DelayedFadeRunnable(this), ImmersiveTipView.DELAY_DURATION);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
