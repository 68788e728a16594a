/*
 * Draws one row per RecommendWordModel in the multi-result list, showing the entry's title and its
 * description. onCreateViewHolder inflates item_video_multi_search, and the ViewHolder binds its
 * two text views in its constructor. onBindViewHolder fills those views and subscribes, through
 * RxView, to clicks on the whole row. Each click subscription gets this provider and the row's
 * item, so whatever is stored in listener through setListener is reachable from the click.
 */
package com.baidu.baike.activity.video.search;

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
import com.baidu.baike.common.net.RecommendWordList;
import com.jakewharton.rxbinding.view.RxView;

public class VideoSearchMultiResultProvider extends ItemProvider<RecommendWordList.RecommendWordModel, VideoSearchMultiResultProvider.ViewHolder> {

    /**
     * Left public and given to MultiResultItemClickListener together with the provider. It is null
     * until setListener is called.
     */
    public ResultClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the row out of the parent; RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_video_multi_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendWordList.RecommendWordModel item) {
        holder.mRecommendWord.setText(item.lemmaTitle);
        holder.mRecommendDesc.setText(item.lemmaDesc);
        // Subscribes on every bind, tying the row's click to the item bound at that moment.
        RxView.clicks(holder.itemView).subscribe(new MultiResultItemClickListener(this, item));
    }

    public void setListener(ResultClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the model of the row that was tapped.
     */
    public static interface ResultClickListener{
        void onResultClick(RecommendWordList.RecommendWordModel word);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend_word) TextView mRecommendWord;
        @Bind(R.id.tv_recommend_desc) TextView mRecommendDesc;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
