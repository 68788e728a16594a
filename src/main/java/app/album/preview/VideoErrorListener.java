/*
 * On a playback error, the still image animates back in and the callback is notified; returning
 * false reports the error as not handled.
 */
package app.album.preview;

import android.media.MediaPlayer;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoPlayClickListener playListener;

    public VideoErrorListener(VideoPlayClickListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        PreviewPagerAdapter.restoreImage(playListener.adapter, playListener.holder);
        return false;
    }

}
