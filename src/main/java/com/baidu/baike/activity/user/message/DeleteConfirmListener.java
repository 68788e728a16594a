package com.baidu.baike.activity.user.message;

import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;

/**
 * The delete entry of a message's menu: it asks the server to delete the message.
 */
public class DeleteConfirmListener implements DialogBuilderHolder.OnItemClickListener {
    private final MessageListActivity mActivity;
    private final long mId;
    private final int mPosition;

    public DeleteConfirmListener(MessageListActivity activity, long id, int position) {
        mActivity = activity;
        mId = id;
        mPosition = position;
    }

    @Override
    public void onItemClick(int index) {
        mActivity.mMessageListPresenter.deleteMessage(mId, mPosition);
    }
}
