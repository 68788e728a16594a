/*
 * Forwards a click on the overlay's close controls to rewardCallback's onClose, and drops it while
 * no callback is set.
 */
package reward.video.overlay;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final RewardVideoOverlay overlay;

    CloseClickListener(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        if (overlay.rewardCallback != null) {
            overlay.rewardCallback.onClose(v);
        }
    }
}
