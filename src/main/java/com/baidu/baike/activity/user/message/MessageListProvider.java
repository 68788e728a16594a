/*
 * Turns user message models into recycler view rows. onCreateViewHolder inflates a row into a
 * MessageListHolder, and onBindViewHolder casts the generic holder and item before filling the
 * row. Each bind sets the dot's visibility, the title and the formatted time. It also attaches
 * click and long-click listeners tied to that item and holder, while a host supplies an
 * ItemActionListener through setListener.
 */
package com.baidu.baike.activity.user.message;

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
import app.storage.StringUtils;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.UserMessageList;

public class MessageListProvider
        extends
            ItemProvider {
    ItemActionListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Any other holder or item type throws ClassCastException here.
        bindHolder((MessageListHolder) holder, (UserMessageList.UserMessageModel) item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected MessageListHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        return new MessageListHolder(inflater.inflate(R.layout.item_user_msg_list, parent, false));
    }

    protected void bindHolder(@NonNull MessageListHolder holder, @NonNull final UserMessageList.UserMessageModel item) {
        holder.mImagePoint.setTag(item.id);
        holder.mTextTitle.setTag(item.id);
        // The dot shows for every status except 1; for example, status 0 or 2 shows it and status
        // 1 hides it. Both branches set visibility, so a recycled row never keeps its previous
        // state.
        if (item.status != 1) {
            holder.mImagePoint.setVisibility(View.VISIBLE);
        } else {
            holder.mImagePoint.setVisibility(View.GONE);
        }
        holder.mTextTitle.setText(item.title);
        holder.mTextTime.setText(StringUtils.formatTime(item.createTime));
        // New listeners are made on every bind, so a recycled row reports its current item rather
        // than the one it showed before.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, item, holder));
    }

    static class MessageListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_point)
        ImageView mImagePoint;
        @Bind(R.id.text_title)
        TextView  mTextTitle;
        @Bind(R.id.text_time)
        TextView  mTextTime;

        public MessageListHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onItemClick(long id, int position);

        void onItemLongClick(long id, int position);
    }
}
