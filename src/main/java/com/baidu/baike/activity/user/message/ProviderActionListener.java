package com.baidu.baike.activity.user.message;

/**
 * A tap on a message opens it, and its unread point fades when the list shows again; a long press
 * offers to delete it.
 */
public class ProviderActionListener implements MessageListProvider.ItemActionListener {
    private final MessageListActivity mActivity;

    public ProviderActionListener(MessageListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(long id, int position) {
        mActivity.pointPosition = position;
        mActivity.startActivity(MessageDetailActivity.newIntent(mActivity, id));
    }

    @Override
    public void onItemLongClick(long id, int position) {
        mActivity.deleteMessage(id, position);
    }
}
