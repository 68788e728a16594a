package com.baidu.baike.activity.user.message;

import com.baidu.baike.common.net.UserMessageDetailModel;
import com.baidu.kc.network.ErrorCode;

/**
 * What MessageDetailPresenter hands to the message page.
 */
public interface DetailView {
    void showDetail(UserMessageDetailModel model, ErrorCode error);
}
