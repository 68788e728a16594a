/*
 * Draws one row per RecommendWordModel on the search screen. Each row shows the title plus either
 * the mMake text or an arrow, chosen by lemmaId. onCreateViewHolder inflates item_video_search,
 * and the ViewHolder binds its views in its constructor. onBindViewHolder picks the visible
 * indicator, sets the title and subscribes to clicks on the whole row. Each click subscription
 * gets this provider and the row's item, so the listener stored through setListener is reachable
 * from it.
 */
package com.baidu.baike.activity.video.search;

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
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.RecommendWordList;
import com.jakewharton.rxbinding.view.RxView;

public class VideoSearchProvider extends ItemProvider<RecommendWordList.RecommendWordModel, VideoSearchProvider.ViewHolder>{

    /**
     * Public and null until setListener is called. VideoSearchActivity installs a
     * ProviderItemClickListener here.
     */
    public ItemClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSearchProvider.ViewHolder holder, @NonNull RecommendWordList.RecommendWordModel item) {
        // Both views have their visibility set on every bind, so a recycled row never keeps the
        // previous item's choice. Example: lemmaId 0 shows the arrow and hides mMake; lemmaId 42
        // shows mMake and hides the arrow.
        if (item.lemmaId == 0){
            holder.mMake.setVisibility(View.GONE);
            holder.mArrow.setVisibility(View.VISIBLE);
        }else {
            holder.mMake.setVisibility(View.VISIBLE);
            holder.mArrow.setVisibility(View.GONE);
        }
        holder.mRecommendWord.setText(item.lemmaTitle);
        // Subscribes on every bind, tying the row's click to the item bound at that moment.
        RxView.clicks(holder.itemView).subscribe(new SearchItemClickListener(this, item));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the model of the tapped row.
     */
    public static interface ItemClickListener{
        void onItemClick(RecommendWordList.RecommendWordModel word);
    }

    /**
     * Binds its three views in the constructor through the ViewBinder defined for this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_recommend_word) TextView mRecommendWord;
        @Bind(R.id.text_make) TextView mMake;
        @Bind(R.id.text_arrow) ImageView mArrow;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
