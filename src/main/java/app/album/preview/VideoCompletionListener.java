/*
 * When a preview video finishes, the still image animates back in and the adapter callback is told
 * that the video stopped.
 */
package app.album.preview;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPlayClickListener playListener;

    public VideoCompletionListener(VideoPlayClickListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PreviewPagerAdapter.restoreImage(playListener.adapter, playListener.holder);
    }

}
