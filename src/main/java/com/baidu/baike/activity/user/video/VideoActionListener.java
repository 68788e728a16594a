package com.baidu.baike.activity.user.video;

/** A row's more button: the row's video is selected and the action popup opens for its status. */
public class VideoActionListener implements MyVideoListProvider.OnVideoActionListener {
    private final MyVideoListActivity mActivity;

    public VideoActionListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemAction(long videoId, long status, long secStatus) {
        mActivity.selectedVideoId = String.valueOf(videoId);
        mActivity.showBottomPopup(status);
    }
}
