package com.baidu.baike.activity.user.video;

/**
 * A tap on a row: the video's detail page (MyVideoDetailActivity) opens.
 */
public class VideoSelectListener implements MyVideoListProvider.OnVideoSelectListener {
    private final MyVideoListActivity mActivity;

    public VideoSelectListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(long videoId) {
        mActivity.startActivity(MyVideoDetailActivity.createIntent(mActivity, videoId));
    }
}
