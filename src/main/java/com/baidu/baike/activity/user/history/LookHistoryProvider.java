/*
 * Supplies the row type for browsing-history items to a RecyclerView adapter. It inflates
 * item_user_look_history, casts each bound object to BrowseHistory, and fills the title, the type
 * formatted by FavoriteTypeFormatter and the date. It then attaches long-click and Rx click
 * handlers that are given this provider. setListener stores the HistoryActionListener in
 * mListener; the handler objects receive the provider itself rather than the listener.
 */
package com.baidu.baike.activity.user.history;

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
import com.baidu.baike.app.FavoriteTypeFormatter;
import com.baidu.baike.common.net.BrowseHistoryList;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.recycler.ItemProvider;

public class LookHistoryProvider extends ItemProvider {

    public interface HistoryActionListener {
        void onItemLongClick(int index, BrowseHistoryList.BrowseHistory item);
        void onItemClick(int index, BrowseHistoryList.BrowseHistory item);
    }

    HistoryActionListener mListener;

    public void setListener(HistoryActionListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The adapter must route only holders from createHolder and BrowseHistory data here;
        // anything else fails these casts with ClassCastException.
        bindHolder((LookHistoryHolder) holder, (BrowseHistoryList.BrowseHistory) data);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected LookHistoryHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent supplies layout params, but the RecyclerView attaches
        // the view itself.
        View v = (View)inflater.inflate(R.layout.item_user_look_history, parent, false);
        return new LookHistoryHolder(v);
    }

    protected void bindHolder(@NonNull LookHistoryHolder holder, @NonNull final BrowseHistoryList.BrowseHistory item) {
        holder.textTitle.setText(item.title);
        holder.textTitleDesc.setText(FavoriteTypeFormatter.format(item.type));
        holder.testTime.setText(item.date);
        // 长按
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, item));
        final String url = item.url;
        // Assumes the row's context is an Activity; any other context fails this cast when the row
        // is bound.
        final Activity activity = (Activity)holder.itemView.getContext();
        // Each bind subscribes a new click handler carrying the row's current item, url, activity
        // and holder.
        RxView.clicks(holder.itemView)
                .subscribe(new ItemClickListener(this, item, activity, url, holder));
    }

    static class LookHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.text_title_desc)
        TextView textTitleDesc;
        @Bind(R.id.test_time)
        TextView testTime;
        public LookHistoryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
