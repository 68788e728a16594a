package com.baidu.baike.activity.user.message;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/**
 * Fetches one message (wikiapp/user/getusermsginfo).
 */
public class MessageDetailPresenter extends BasePresenter<DetailView> {

    public MessageDetailPresenter(DetailView view) {
        super(view);
    }

    public void requestDetail(long id) {
        request(api().userMessageDetail(id),
                detail -> mView.showDetail(detail, ErrorCode.SUCCESS),
                code -> mView.showDetail(null, code));
    }
}
