package com.baidu.baike.activity.user.message;

import com.baidu.baike.common.net.UserMessageList;
import com.baidu.kc.network.ErrorCode;

/**
 * What MessageListPresenter hands to the message list.
 */
public interface MessageListView {
    void showMessages(UserMessageList list, ErrorCode error);

    void appendMessages(UserMessageList list, ErrorCode error);

    void showDeleteResult(int position, ErrorCode error);
}
