/*
 * Recycler item provider for recommended-word rows: it inflates item_relate_word into a
 * WordHolder, fills the title and description from a RecommendWordModel, and turns taps on the
 * delete icon into a callback carrying the row's current adapter position.
 */
package com.baidu.baike.activity.video.submit;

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

public class VideoSubmitProvider extends ItemProvider {

    static class WordHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name_tv)
        TextView mName;

        @Bind(R.id.sub_name_tv)
        TextView mSubName;

        @Bind(R.id.delete_iv)
        ImageView mDelete;

        public WordHolder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields through the matching ViewBinder, so they are usable as
            // soon as the constructor returns.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    ItemDeleteListener listener;

    public void setListener(ItemDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return createWordHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull Object data) {
        // Both casts assume the holder came from createWordHolder and the item is a
        // RecommendWordModel; anything else throws ClassCastException.
        bindWordHolder((WordHolder) viewHolder, (RecommendWordList.RecommendWordModel) data);
    }

    @NonNull
    protected WordHolder createWordHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new WordHolder(inflater
                .inflate(R.layout.item_relate_word, parent, false));
    }

    protected void bindWordHolder(@NonNull final WordHolder holder,
            @NonNull final RecommendWordList.RecommendWordModel word) {
        holder.mName.setText(word.lemmaTitle);
        holder.mSubName.setText(word.lemmaDesc);
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is read at click time, so it reflects rows inserted or removed
                    // since binding; it is RecyclerView.NO_POSITION if the holder is no longer in
                    // the adapter.
                    listener.onItemDelete(holder.getAdapterPosition());
                }
            }
        });
    }


}
