/*
 * Keeps the volume icon and videoView in line with the volume value passed to a(). Above the music
 * stream minimum, when videoView.b() is true, it sets the open icon and calls a(false). At or
 * below the minimum, when b() is false, it sets the close icon and calls a(true).
 */
package reward.video.overlay;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.baidu.swan.game.ad.view.RewardVideoView;

import app.game.ad.AdResources;

class VolumeChangeListener implements RewardVideoView.a {
    private final RewardVideoOverlay overlay;

    VolumeChangeListener(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void a(int current) {
        AudioManager audioManager = (AudioManager) overlay.context.getSystemService(Context.AUDIO_SERVICE);
        int min = 0;
        // getStreamMinVolume exists only from API 28, so older devices compare against 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            min = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }
        if (current > min && overlay.videoView.b()) {
            overlay.volumeIcon.setImageResource(AdResources.DrawableRes.ng_game_vol_open);
            overlay.videoView.a(false);
        } else if (current <= min && !overlay.videoView.b()) {
            overlay.volumeIcon.setImageResource(AdResources.DrawableRes.ng_game_vol_close);
            overlay.videoView.a(true);
        }
    }
}
