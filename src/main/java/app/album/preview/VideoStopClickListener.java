/*
 * Handles a tap on a page's video layout: a playing video is stopped and the still image animated
 * back in, which also sends onVideoStop to the callback.
 */
package app.album.preview;

import android.view.View;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class VideoStopClickListener implements View.OnClickListener {

    public final PreviewPagerAdapter adapter;
    public final PreviewViewHolder holder;

    public VideoStopClickListener(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps while nothing plays, or after release, do nothing.
        if (holder.videoView != null && holder.videoView.isPlaying()) {
            holder.videoView.stopPlayback();
            PreviewPagerAdapter.restoreImage(adapter, holder);
        }
    }

}
