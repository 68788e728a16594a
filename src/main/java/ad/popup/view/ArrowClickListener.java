/*
 * Forwards taps on the arrow image to the tip view's outer click listener, passing the arrow image
 * as the clicked view. Taps are dropped while no listener is set.
 */
package ad.popup.view;

import android.view.View;

public class ArrowClickListener implements View.OnClickListener {
    public final ImmersiveTipView tipView;

    public ArrowClickListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener outClickListener = this.tipView.getOutClickListener();
        if (outClickListener != null) {
            outClickListener.onClick(this.tipView.arrowImage);
        }
    }
}
