package com.baidu.baike.activity.video;

import com.baidu.baike.common.net.BannerList;
import com.baidu.baike.common.net.LatestVideoUploadList;
import com.baidu.baike.common.net.SecondVideoList;
import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** What SecondVideoPresenter hands the old video tab: each answer, or null and the failure's code. */
public interface SecondVideoView {
    void onVideoListRefreshed(SecondVideoList list, ErrorCode code);

    void onVideoListLoaded(SecondVideoList list, ErrorCode code);

    void onBannersLoaded(List<BannerList.BannerItem> bannerList, ErrorCode code);

    void onUploadsLoaded(LatestVideoUploadList uploadList, ErrorCode code);
}
