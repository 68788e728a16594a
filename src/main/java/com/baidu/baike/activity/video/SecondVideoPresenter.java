package com.baidu.baike.activity.video;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/** Loads the old video tab's list pages, banners and latest uploads from the older API. */
public class SecondVideoPresenter extends BasePresenter<SecondVideoView> {

    public SecondVideoPresenter(SecondVideoView view) {
        super(view);
    }

    /** The page after rank; a refresh replaces the list, else the page is appended. */
    public void loadVideos(long qid, long rank, boolean isRefresh) {
        request(api().secondVideoList(qid, rank), list -> {
            if (isRefresh) {
                mView.onVideoListRefreshed(list, ErrorCode.SUCCESS);
            } else {
                mView.onVideoListLoaded(list, ErrorCode.SUCCESS);
            }
        }, code -> {
            if (isRefresh) {
                mView.onVideoListRefreshed(null, code);
            } else {
                mView.onVideoListLoaded(null, code);
            }
        });
    }

    public void loadLatestUploads() {
        request(api().getLastVideoList(), list -> mView.onUploadsLoaded(list, ErrorCode.SUCCESS),
                code -> mView.onUploadsLoaded(null, code));
    }

    public void loadBanners() {
        request(api().bannerList(), list -> mView.onBannersLoaded(list.list, ErrorCode.SUCCESS),
                code -> mView.onBannersLoaded(null, code));
    }
}
