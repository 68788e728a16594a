package com.baidu.baike.activity.user.message;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/**
 * Pages through the user's messages (wikiapp/user/getusermsglist) and deletes one
 * (api/wikiapp/delmsg).
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    /** replace: the page is shown in place of the list; otherwise it is added below. */
    public void requestMessages(long page, final boolean replace) {
        request(api().userMessageList(page), list -> {
            if (replace) {
                mView.showMessages(list, ErrorCode.SUCCESS);
            } else {
                mView.appendMessages(list, ErrorCode.SUCCESS);
            }
        }, code -> {
            if (replace) {
                mView.showMessages(null, code);
            } else {
                mView.appendMessages(null, code);
            }
        });
    }

    public void deleteMessage(long id, final int position) {
        request(api().deleteUserMessage(id),
                result -> mView.showDeleteResult(position, ErrorCode.SUCCESS),
                code -> mView.showDeleteResult(position, code));
    }
}
