package com.baidu.kc.videoclip.cover;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ItemProvider;

/** Shows each frame of the cover strip in a cell of the given size. */
public class CoverViewHolderFactory extends ItemProvider<CoverItem, CoverViewHolderFactory.CoverHolder> {
    private final int mWidth;
    private final int mHeight;

    public CoverViewHolderFactory(int width, int height, int type) {
        super(type);
        mWidth = width;
        mHeight = height;
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        return new CoverHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder holder, @NonNull CoverItem item) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(item.key));
    }

    static class CoverHolder extends RecyclerView.ViewHolder {
        CoverHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
