package com.baidu.baike.activity.user.video;

import com.baidu.baike.common.net.RollBackSecondResult;
import com.baidu.baike.common.net.UserMyVideoDetailModel;
import com.baidu.kc.network.ErrorCode;

/** What the my-videos detail page shows of the server's answers. */
public interface MyVideoDetailView {
    void onDetailLoaded(UserMyVideoDetailModel model, ErrorCode error);

    void onRollBackResult(RollBackSecondResult result, ErrorCode error);
}
