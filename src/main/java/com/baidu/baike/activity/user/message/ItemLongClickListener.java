package com.baidu.baike.activity.user.message;

import android.view.View;

import com.baidu.baike.common.net.UserMessageList;

/**
 * A long press on a message tells the provider's listener, with the message id and the row's
 * position.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    private final MessageListProvider mProvider;
    private final UserMessageList.UserMessageModel mItem;
    private final MessageListProvider.MessageListHolder mHolder;

    public ItemLongClickListener(MessageListProvider provider, UserMessageList.UserMessageModel item,
                                 MessageListProvider.MessageListHolder holder) {
        mProvider = provider;
        mItem = item;
        mHolder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemLongClick(mItem.id, mHolder.getAdapterPosition());
        }
        return true;
    }
}
