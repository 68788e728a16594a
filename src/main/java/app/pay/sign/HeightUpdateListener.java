/*
 * Drives the height animation started by animatePopHeight. On each frame it writes the animated
 * int, in px, to channelBoard's layout height and requests a layout so the change takes effect.
 */
package app.pay.sign;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * 高度动画
 */
public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final AutoSignView autoSignView;

    public HeightUpdateListener(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams =
                autoSignView.channelBoard.getLayoutParams();
        layoutParams.height = (int) animation.getAnimatedValue();
        autoSignView.channelBoard.requestLayout();
    }
}
