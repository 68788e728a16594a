/*
 * Forwards a click on any ad control it is attached to onto the overlay's actionCallback, and
 * drops it while no callback is set.
 */
package reward.video.overlay;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    private final RewardVideoOverlay overlay;

    ActionClickListener(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        if (overlay.actionCallback != null) {
            overlay.actionCallback.onAdClick(v);
        }
    }
}
