/*
 * Creates and fills the grid cells for local videos. onCreateViewHolder inflates item_local_video
 * into a LocalVideoHolder, and onBindViewHolder casts the holder and item and hands both to
 * bindHolder. Each bind sets the cell height to mThumbHeight, loads the thumbnail into
 * mBackground, writes the duration text and attaches a click listener carrying this provider and
 * the item. The thumbnail size is fixed once, in the constructor, from the width the fragment
 * passes in.
 */
package com.baidu.baike.activity.video.material;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.image.ImageLoader;
import app.ui.recycler.ItemProvider;
import app.storage.StringUtils;

/**
 * 本地视频列表Provider。
 */
public class LocalVideoProvider extends ItemProvider {

    /**
     * Package-visible and null until setListener is called.
     */
    OnVideoClickListener mListener;

    public interface OnVideoClickListener {
        void onVideoClick(LocalVideoItem item);
    }

    private int mThumbWidth;
    /**
     * Height of every cell, fixed in the constructor.
     */
    private int mThumbHeight;

    /**
     * {@inheritDoc}
     *
     * @param holder {@link com.baidu.baike.activity.video.material.LocalVideoProvider.LocalVideoHolder}
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts hold only for holders from createHolder and LocalVideoItem items; any other
        // type throws ClassCastException.
        bindHolder((LocalVideoHolder) holder, (LocalVideoItem) item);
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
     * 构造方法。
     *
     * @param thumbWidth 缩略图的宽度
     */
    public LocalVideoProvider(int thumbWidth) {
        mThumbWidth = thumbWidth;
        // 0.5625 is 9/16 and the cast drops the fraction: a width of 330 gives 185.625, stored as
        // 185.
        mThumbHeight = (int)(thumbWidth * 0.5625); // 高度按16:9比例计算
    }

    /**
     * 设置视频点击监听。
     */
    public void setListener(OnVideoClickListener listener) {
        mListener = listener;
    }

    /**
     * 创建ViewHolder。
     */
    @NonNull
    protected LocalVideoHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching gives the cell layout params, which
        // setViewHeight needs.
        return new LocalVideoHolder(inflater.inflate(R.layout.item_local_video, parent, false));
    }

    /**
     * 设置item的视图的内容。
     */
    protected void bindHolder(@NonNull LocalVideoHolder holder, @NonNull LocalVideoItem item) {
        // Set on every bind, so recycled cells also get the same height.
        setViewHeight(holder.itemView, mThumbHeight);

        // The same default drawable is passed for both drawable arguments.
        ImageLoader.loadWithError(holder.itemView.getContext(), item.getThumbnail(), holder.mBackground,
                R.drawable.ic_default_list_item_bg, R.drawable.ic_default_list_item_bg);

        // The duration is divided by 1000 with the remainder dropped before formatting: 65432
        // becomes 65.
        holder.mDuration.setText(StringUtils.formatMinutesSeconds(item.getDuration() / 1000L));

        holder.itemView.setOnClickListener(new VideoItemClickListener(this, item));
    }

    /**
     * 设置view的高度。
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The existing params object is changed and set back so the view lays itself out again
        // with the new height.
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 本地视频列表item的ViewHolder。
     */
    static class LocalVideoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_bg)
        ImageView mBackground;

        @Bind(R.id.text_duration)
        TextView mDuration;

        public LocalVideoHolder(View itemView) {
            super(itemView);
            // Both views must exist in item_local_video, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

}
