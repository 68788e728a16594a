/*
 * Toggles on each click using videoView.b(): true sets the open icon and calls a(false), while
 * false sets the close icon and calls a(true), the same pairs VolumeChangeListener uses.
 */
package reward.video.overlay;

import android.view.View;

import app.game.ad.AdResources;

class VolumeClickListener implements View.OnClickListener {
    private final RewardVideoOverlay overlay;

    VolumeClickListener(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        if (overlay.videoView == null) return;
        if (overlay.videoView.b()) {
            overlay.volumeIcon.setImageResource(AdResources.DrawableRes.ng_game_vol_open);
            overlay.videoView.a(false);
        } else {
            overlay.volumeIcon.setImageResource(AdResources.DrawableRes.ng_game_vol_close);
            overlay.videoView.a(true);
        }
    }
}
