/*
 * Turns CollectModel favorites into list rows for a provider-based adapter. onCreateViewHolder
 * inflates the row layout into a CollectHolder. onBindViewHolder fills in the title, date and a
 * type name, and loads the image with a drawable chosen by the item's type. It also attaches a
 * click action and a long-click listener built from the item. The FavoriteItemListener set through
 * setListener is kept in mListener.
 */
package com.baidu.baike.activity.user.favorite;

import android.app.Activity;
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
import com.baidu.baike.app.FavoriteTypeFormatter;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.net.FavoriteList.CollectModel;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.recycler.ItemProvider;

public class FavoriteProvider extends ItemProvider {

    public interface FavoriteItemListener {
        void onCancelClick(int position, CollectModel item);
    }

    public static class CollectHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)        ImageView image;
        @Bind(R.id.text_title)        TextView textTitle;
        @Bind(R.id.text_type)        TextView textType;
        @Bind(R.id.text_time)        TextView textTime;

        public CollectHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    FavoriteItemListener mListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
         // The casts assume only CollectHolder rows and CollectModel items reach this provider.
         bindCollectHolder((CollectHolder)holder, (CollectModel)item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentLayout) {
        return createCollectHolder(inflater, parentLayout);
    }

    public void setListener(FavoriteItemListener listener){
        mListener = listener;
    }

    @NonNull
    protected CollectHolder createCollectHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentLayout) {
        View view = inflater.inflate(R.layout.item_user_collect, parentLayout, false);
        return new CollectHolder(view);
    }

    protected void bindCollectHolder(@NonNull final CollectHolder holder, @NonNull final CollectModel collect) {
        holder.textTitle.setText(collect.title);
        holder.textTime.setText(collect.date);
        // The type is cast to int before FavoriteTypeFormatter turns it into a display name.
        holder.textType.setText(FavoriteTypeFormatter.getTypeName((int)collect.type));

        // The generic drawable is the default, types 1005 and 1003 each get their own, and the
        // generic one is passed again as the second drawable.
        int defResId = R.drawable.ic_favorite_image_none;
        if (collect.type == 1005L){
            defResId = R.drawable.ic_favorite_history_none;
        }else if (collect.type == 1003L){
            defResId = R.drawable.ic_favorite_hot_none;
        }
        ImageLoader.loadWithError(holder.itemView.getContext(), collect.imgUrl, holder.image, defResId, R.drawable.ic_favorite_image_none);

        final CollectModel finalCollect = collect;
        final String url = collect.url;
        // The row's context is cast to Activity, so the list must be inflated from an Activity
        // context or this cast throws.
        final Activity activity = (Activity) holder.itemView.getContext();
        // Each bind subscribes a new FavoriteClickAction that captures this item, the activity and
        // the item's url.
        RxView.clicks(holder.itemView).subscribe(new FavoriteClickAction(this, finalCollect, activity, url));

        holder.itemView.setOnLongClickListener(new CollectLongClickListener(this, holder, collect));
    }
}
