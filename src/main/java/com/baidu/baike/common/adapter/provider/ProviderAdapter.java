package com.baidu.baike.common.adapter.provider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import java.util.List;

import app.ui.recycler.ItemProvider;
import app.ui.recycler.ItemProviderPool;

/**
 * The list adapter of the older screens: the framework's adapter, where a provider registered
 * without item types shows every item of the list.
 */
public class ProviderAdapter<T> extends VSRecyclerAdapter<T> {

    @Override
    public void register(ItemProvider provider) {
        if (provider.types.length == 0) {
            // Items that carry a view type of their own come to it too.
            delegates.registerSingleModel(provider);
            delegates.providers.put(ItemProviderPool.TYPE_UNRECOGNIZED, provider);
        } else {
            super.register(provider);
        }
    }

    /** A tap on a row, with the row's item. */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    /** A long press on a row, with the row's item; true when it is taken. */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, T item);
    }

    private OnItemClickListener<T> mClickListener;
    private OnItemLongClickListener<T> mLongClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (position >= items.size() || dataStatus != DataStatus.NORMAL) {
            return;
        }
        final T item = items.get(position);
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(v, item));
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mLongClickListener.onItemLongClick(v, item));
        }
    }
}
