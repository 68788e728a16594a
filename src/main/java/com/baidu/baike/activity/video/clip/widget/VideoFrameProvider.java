package com.baidu.baike.activity.video.clip.widget;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ItemProvider;

/** One frame of the clip screen's strip: the saved frame picture (a path), frameWidth x frameHeight. */
public class VideoFrameProvider extends ItemProvider<String, VideoFrameProvider.FrameHolder> {
    private final int frameWidth;
    private final int frameHeight;

    public VideoFrameProvider(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, frameHeight));
        return new FrameHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, @NonNull String path) {
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        FrameHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
