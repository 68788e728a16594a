/*
 * Starts a video on its preview page when the image is tapped. It shows the video area, hides
 * videoPreview and notifies the callback's onVideoStart. It then attaches prepared, error and
 * completion listeners that all hold this object for its adapter, holder and model. Finally it
 * starts playback and records the holder as the adapter's current one.
 */
package app.album.preview;

import android.view.View;
import android.widget.MediaController;

import com.baidu.swan.apps.media.chooser.model.MediaModel;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class VideoPlayClickListener implements View.OnClickListener {

    public final PreviewPagerAdapter adapter;
    public final PreviewViewHolder holder;
    public final MediaModel model;

    public VideoPlayClickListener(PreviewPagerAdapter adapter, PreviewViewHolder holder, MediaModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Returns if releaseCurrent nulled the video view or the video already plays, so repeated
        // taps don't restart it.
        if (holder.videoView == null || holder.videoView.isPlaying()) {
            return;
        }

        holder.videoLayout.setVisibility(View.VISIBLE);
        holder.videoView.setVisibility(View.VISIBLE);
        holder.videoPreview.setVisibility(View.GONE);

        if (PreviewPagerAdapter.getCallback(adapter) != null) {
            PreviewPagerAdapter.getCallback(adapter).onVideoStart();
        }

        MediaController mediaController = new MediaController(PreviewPagerAdapter.getActivity(adapter));
        // The MediaController is created hidden and with no anchor view before being attached.
        mediaController.setVisibility(View.GONE);
        mediaController.setAnchorView(null);
        holder.videoView.setMediaController(mediaController);

        holder.videoView.setVideoPath(model.getPath());
        holder.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        holder.videoView.setOnErrorListener(new VideoErrorListener(this));
        holder.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        holder.videoView.start();
        // Recording the holder lets releaseCurrent and pauseVideo reach this page later.
        PreviewPagerAdapter.setCurrentHolder(adapter, holder);
    }

}
