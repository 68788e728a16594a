package com.baidu.baike.activity.user.message;

import android.view.View;

import com.baidu.baike.common.net.UserMessageList;

/**
 * A tap on a message tells the provider's listener, with the message id and the row's position.
 */
public class ItemClickListener implements View.OnClickListener {
    private final MessageListProvider mProvider;
    private final UserMessageList.UserMessageModel mItem;
    private final MessageListProvider.MessageListHolder mHolder;

    public ItemClickListener(MessageListProvider provider, UserMessageList.UserMessageModel item,
                             MessageListProvider.MessageListHolder holder) {
        mProvider = provider;
        mItem = item;
        mHolder = holder;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.listener != null) {
            mProvider.listener.onItemClick(mItem.id, mHolder.getAdapterPosition());
        }
    }
}
