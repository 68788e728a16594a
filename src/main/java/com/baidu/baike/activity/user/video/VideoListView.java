package com.baidu.baike.activity.user.video;

import com.baidu.baike.common.net.RollBackSecondResult;
import com.baidu.baike.common.net.UserMyVideoList;
import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** What my videos shows of the server's answers. */
public interface VideoListView {
    /** The first page, in place of the list. */
    void onListLoaded(UserMyVideoList data, ErrorCode error);

    /** A further page, below the list. */
    void onMoreListLoaded(UserMyVideoList data, ErrorCode error);

    /** A video withdrawn from review (or not). */
    void onSecondResult(RollBackSecondResult result, ErrorCode error);

    List<UserMyVideoList.UserMyVideoModel> getListData();
}
