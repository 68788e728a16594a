/*
 * Creates and fills the grid cells for local images. onCreateViewHolder inflates item_local_image
 * into a LocalImageHolder, and onBindViewHolder casts the holder and item and hands both to
 * bindHolder. bindHolder chooses the border and the color passed to the loader from the item's
 * selected flag, loads the image from its Uri into the background of mContent, and attaches a
 * click listener that carries this provider and the item.
 */
package com.baidu.baike.activity.video.material;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.image.ImageLoader;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;

/**
 * 本地图库的本地图片列表Provider。
 */
public class LocalImageProvider extends ItemProvider {

    /**
     * Package-visible and null until setListener is called.
     */
    OnImageClickListener mListener;

    /**
     * 图片点击监听
     */
    public interface OnImageClickListener {
        /**
         * 在图片被点击后调用
         */
        void onImageClick(MaterialItem item);
    }

    /**
     * {@inheritDoc}
     *
     * @param holder {@link com.baidu.baike.activity.video.material.LocalImageProvider.LocalImageHolder}
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts hold only for holders from createHolder and MaterialItem items; any other type
        // throws ClassCastException.
        bindHolder((LocalImageHolder) holder, (MaterialItem) item);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * 设置图片点击监听。
     */
    public void setListener(OnImageClickListener listener) {
        mListener = listener;
    }

    /**
     * 创建ViewHolder。
     */
    @NonNull
    protected LocalImageHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching gives the cell layout params from the
        // parent, and RecyclerView adds the view itself.
        return new LocalImageHolder(inflater.inflate(R.layout.item_local_image, parent, false));
    }

    /**
     * 设置item的视图的内容。
     */
    protected void bindHolder(@NonNull LocalImageHolder holder, @NonNull MaterialItem item) {
        // Both branches load the same Uri into mContent's background; they differ only in the
        // mImage background drawable and the color resource passed to the loader.
        if (item.isSelected()) {
            holder.mImage.setBackgroundResource(R.drawable.bg_rectangle_transparent_border_green);

            ImageLoader.load(holder.itemView.getContext(), item.getUri().toString(),
                    new ViewBackgroundTarget(holder.mContent),
                            R.color.common_fifty_percent_transparent, R.drawable.ic_default_list_item_bg);
        } else {
            holder.mImage.setBackgroundResource(R.drawable.bg_rectangle_transparent);
            ImageLoader.load(holder.itemView.getContext(), item.getUri().toString(),
                    new ViewBackgroundTarget(holder.mContent),
                            R.color.common_transparent_color, R.drawable.ic_default_list_item_bg);
        }

        // A new listener is made on every bind, so a recycled holder always refers to the item it
        // now shows.
        holder.itemView.setOnClickListener(new ImageItemClickListener(this, item));
    }

    /**
     * 本地图片列表item的ViewHolder。
     */
    static class LocalImageHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image)
        ImageView mImage;

        @Bind(R.id.content)
        RelativeLayout mContent;

        public LocalImageHolder(View itemView) {
            super(itemView);
            // Both views must exist in item_local_image, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

}
