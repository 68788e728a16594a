package com.baidu.baike.activity.user.video;

/**
 * A tap on a row. It belongs to the video's detail page (MyVideoDetailActivity), which is not in
 * the build yet: it does nothing.
 */
public class VideoSelectListener implements MyVideoListProvider.OnVideoSelectListener {
    private final MyVideoListActivity mActivity;

    public VideoSelectListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(long videoId) {
    }
}
