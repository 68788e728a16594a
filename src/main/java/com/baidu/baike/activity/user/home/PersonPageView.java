package com.baidu.baike.activity.user.home;

import com.baidu.baike.common.net.HomepageModel;
import com.baidu.kc.network.ErrorCode;

/** What the person page is told: its first page (with the user) and each further page of videos. */
public interface PersonPageView {
    void onHomepageLoaded(HomepageModel module, ErrorCode result);

    void onMoreHomepageLoaded(HomepageModel list, ErrorCode result);
}
