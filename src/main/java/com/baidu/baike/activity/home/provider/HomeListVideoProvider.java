/*
 * Builds RecyclerView rows for home-list video models, showing a title, a formatted play time and
 * an image loaded from the model's imgUrl. onCreateViewHolder inflates item_home_list_video into a
 * HomeVideoHolder, and onBindViewHolder passes the cast holder and model to bindItem. bindItem
 * sizes the row to 16:9 of the constructor's width, fills both texts, starts the image load and
 * subscribes a click handler on the whole item view.
 */
package com.baidu.baike.activity.home.provider;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.image.ImageLoader;
import app.storage.StringUtils;
import com.baidu.baike.common.net.HomeList;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;
import com.jakewharton.rxbinding.view.RxView;

public class HomeListVideoProvider extends ItemProvider {

    /**
     * Width that setItemHeight scales by 9/16; fixed in the constructor.
     */
    private int mWidth;

    public HomeListVideoProvider(int width, int... types) {
        super(types);
        this.mWidth = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume only HomeVideoHolder holders and HomeList.HomeModel items reach this
        // provider; anything else throws ClassCastException.
        bindItem((HomeVideoHolder) holder, (HomeList.HomeModel) item);
    }

    @NonNull
    protected HomeVideoHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_list_video, parent, false);
        return new HomeVideoHolder(view);
    }

    protected void bindItem(@NonNull HomeVideoHolder holder, @NonNull HomeList.HomeModel banner) {
        // Applied on each bind so a reused view never keeps an earlier height.
        setItemHeight(holder.itemView);
        // The raw playTime value is shown only after StringUtils.formatMinutesSeconds has
        // converted it.
        holder.mPlayTime.setText(StringUtils.formatMinutesSeconds(banner.playTime));
        holder.mTextTitle.setText(banner.title);
        ImageLoader.load(holder.itemView.getContext(),
                banner.imgUrl,
                new ViewBackgroundTarget(holder.contentView),
                R.color.common_fifty_percent_transparent, R.drawable.ic_default_list_item_bg);
        // The handler gets the provider, the model and the context cast to Activity, so the list
        // must be hosted by an Activity; listening on itemView makes the whole row clickable.
        VideoClickListener historyClickListener = new VideoClickListener(this, banner, (Activity) holder.itemView.getContext());
        RxView.clicks(holder.itemView).subscribe(historyClickListener);
    }

    static class HomeVideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        TextView mTextTitle;
        @Bind(R.id.text_play_time)
        TextView mPlayTime;
        @Bind(R.id.layout_content)
        ViewGroup contentView;

        public HomeVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 设置高度为16:9
    private void setItemHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 高 = 宽 * 9 / 16
        params.height = (int) (this.mWidth * 0.5625);
        view.setLayoutParams(params);
    }
}
