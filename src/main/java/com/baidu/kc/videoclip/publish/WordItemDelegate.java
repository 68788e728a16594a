package com.baidu.kc.videoclip.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.videoclip.ResourceIds;

import app.ui.recycler.ItemProvider;

/** A lemma of the search: its title, description and source; a tap returns it as WORD_ITEM. */
public class WordItemDelegate extends ItemProvider<WordItem, WordItemDelegate.WordHolder> {
    private final Activity mActivity;
    private final OnWordClickListener mListener;

    /** A tap on a word of the publish screen's list. */
    public interface OnWordClickListener {
        void onWordClick(WordItem item);
    }

    public WordItemDelegate(Activity activity) {
        mActivity = activity;
        mListener = null;
    }

    public WordItemDelegate(OnWordClickListener listener) {
        mActivity = null;
        mListener = listener;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new WordHolder(inflater.inflate(ResourceIds.LayoutIds.item_search_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordHolder holder, @NonNull WordItem item) {
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getEnclosedDescription());
        holder.icon.setImageResource(item.getIconResId());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onWordClick(item);
                return;
            }
            Intent data = new Intent();
            data.putExtra(WordItem.WORD_ITEM, item);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        });
    }

    static class WordHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final ImageView icon;

        WordHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ResourceIds.IdIds.word_title);
            description = itemView.findViewById(ResourceIds.IdIds.word_description);
            icon = itemView.findViewById(ResourceIds.IdIds.word_icon);
        }
    }
}
