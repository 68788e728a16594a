package com.baidu.kc.videoclip.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.clip.VideoInfo;
import com.baidu.kc.imageloader.ImageLoaderHelper;

import app.ui.recycler.ItemProvider;

/**
 * The square cells of the local video grid: the capture cell (id -1) starts a capture, a video's
 * cell shows its first frame and length and opens it.
 */
public class VideoThumbAdapter extends ItemProvider<VideoItem, VideoThumbAdapter.ThumbHolder> {
    public interface VideoClickListener {
        void openVideo(VideoItem videoItem);

        void shareVideo(VideoItem videoItem);
    }

    private final int cellSize;
    private VideoClickListener listener;

    public VideoThumbAdapter(int cellSize) {
        this.cellSize = cellSize;
    }

    public void setOnVideoClickListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_local_video_thumb, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, @NonNull VideoItem item) {
        boolean capture = item.getId() == -1L;
        holder.capture.setVisibility(capture ? View.VISIBLE : View.GONE);
        holder.duration.setText(capture ? "" : VideoInfo.formatDuration(item.getDuration()));
        holder.thumb.setImageDrawable(null);
        if (!capture) {
            ImageLoaderHelper.Companion.getInstance().loadImage(holder.thumb.getContext(), item.getPath(), holder.thumb);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (capture) {
                listener.shareVideo(item);
            } else {
                listener.openVideo(item);
            }
        });
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final View capture;

        ThumbHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.local_video_thumb);
            duration = itemView.findViewById(R.id.local_video_duration);
            capture = itemView.findViewById(R.id.local_video_capture);
        }
    }
}
