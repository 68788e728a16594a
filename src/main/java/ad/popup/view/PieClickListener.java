package ad.popup.view;

import android.view.View;

/**
 * Forwards pie clicks to the outer listener, always passing the pie view; does nothing when no
 * listener is set.
 */
public class PieClickListener implements View.OnClickListener {
    public final ImmersiveTipView tipView;

    public PieClickListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener outClickListener = this.tipView.getOutClickListener();
        if (outClickListener != null) {
            outClickListener.onClick(this.tipView.pieImage);
        }
    }
}
