/*
 * Builds RecyclerView rows that show a home-list model's title and description over an image
 * loaded from the model's imgUrl. onCreateViewHolder inflates item_home_list_text into a
 * HomeTextHolder, and onBindViewHolder hands the cast holder and model to bindItem. bindItem first
 * sizes the row to 16:9 of the width given at construction, then fills both texts, starts the
 * image load and subscribes a click handler that carries the model's url and title.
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
import com.baidu.baike.common.net.HomeList;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;
import com.jakewharton.rxbinding.view.RxView;

public class HomeListTextProvider extends ItemProvider {

    /**
     * Width that setItemHeight scales by 9/16; fixed in the constructor.
     */
    private int mWidth;


    public HomeListTextProvider(int width, int... types) {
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
        // The casts assume only HomeTextHolder holders and HomeList.HomeModel items reach this
        // provider; anything else throws ClassCastException.
        bindItem((HomeTextHolder) holder, (HomeList.HomeModel) item);
    }

    @NonNull
    protected HomeTextHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_list_text, parent, false);
        return new HomeTextHolder(view);
    }

    protected void bindItem(@NonNull HomeTextHolder holder, @NonNull HomeList.HomeModel banner) {
        // Runs on every bind, so a recycled view always gets the height derived from mWidth
        // instead of whatever it had before.
        setItemHeight(holder.itemView);
        holder.mTextTitle.setText(banner.title);
        holder.mTextDesc.setText(banner.desc);
        ImageLoader.load(holder.itemView.getContext(),
                banner.imgUrl,
                new ViewBackgroundTarget(holder.contentView),
                R.color.common_fifty_percent_transparent, R.drawable.ic_default_list_item_bg);

        String url = banner.url;
        String title = banner.title;
        TextClickListener historyClickListener = new TextClickListener(this, (Activity) holder.itemView.getContext(), url, title);
        // Only clicks on the content layout reach the handler, not the whole item view; the
        // context cast requires the list to be hosted by an Activity.
        RxView.clicks(holder.contentView).subscribe(historyClickListener);
    }

    static class HomeTextHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        ViewGroup contentView;
        @Bind(R.id.text_title)
        TextView mTextTitle;
        @Bind(R.id.text_desc)
        TextView mTextDesc;

        public HomeTextHolder(View itemView) {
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
