/*
 * When a preview video is prepared, schedules DelayedShowRunnable 300 ms later on the video view
 * to animate the still image out. It skips this if the holder's video view was already released.
 */
package app.album.preview;

import android.media.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayClickListener playListener;

    public VideoPreparedListener(VideoPlayClickListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (playListener.holder.videoView == null) {
            return;
        }
        playListener.holder.videoView.postDelayed(new DelayedShowRunnable(this), 300);
    }

}
