package com.baidu.kc.videoclip;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ItemProvider;

/**
 * A frame of the clip screen's strip: the thumbnail file at its path, frameWidth wide, the last
 * of the strip's frames lastItemWidth wide so that the strip fills its width.
 */
public class FrameItem extends ItemProvider<String, FrameItem.FrameHolder> {
    private final int frameWidth;
    private final int frameHeight;
    private final int lastItemWidth;

    public FrameItem(int frameWidth, int frameHeight, int lastItemWidth) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.lastItemWidth = lastItemWidth;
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
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = getPosition(holder) == VideoClipNewActivity.FRAME_COUNT - 1 ? lastItemWidth : frameWidth;
        holder.itemView.setLayoutParams(params);
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
