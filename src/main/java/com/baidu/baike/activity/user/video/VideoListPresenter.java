package com.baidu.baike.activity.user.video;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/**
 * Loads the signed-in user's videos (wikiapp/user/getusersecondlist) by status and page, and
 * withdraws a video from review (wikiapp/second/rollbacksecond).
 */
public class VideoListPresenter extends BasePresenter<VideoListView> {

    public VideoListPresenter(VideoListView view) {
        super(view);
    }

    /** isClean: the page in place of the list; otherwise added below it. */
    public void loadVideoList(final boolean isClean, String status, long page) {
        request(api().userSecondList(status, page), result -> {
            if (isClean) {
                mView.onListLoaded(result, ErrorCode.SUCCESS);
            } else {
                mView.onMoreListLoaded(result, ErrorCode.SUCCESS);
            }
        }, code -> {
            if (isClean) {
                mView.onListLoaded(null, code);
            } else {
                mView.onMoreListLoaded(null, code);
            }
        });
    }

    public void rollBack(long videoId) {
        request(api().rollbackSecondList(videoId), result -> mView.onSecondResult(result, ErrorCode.SUCCESS),
                code -> mView.onSecondResult(null, code));
    }
}
