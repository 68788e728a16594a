/*
 * Runs once a video reports it is prepared and reaches the adapter and page holder through the
 * play listener chain. It then plays the exit animation that hides the still image, so the video
 * underneath shows.
 */
package app.album.preview;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class DelayedShowRunnable implements Runnable {

    public final VideoPreparedListener preparedListener;

    public DelayedShowRunnable(VideoPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void run() {
        PreviewPagerAdapter adapter = preparedListener.playListener.adapter;
        PreviewViewHolder holder = preparedListener.playListener.holder;
        PreviewPagerAdapter.playExitAnimation(adapter, holder);
    }

}
