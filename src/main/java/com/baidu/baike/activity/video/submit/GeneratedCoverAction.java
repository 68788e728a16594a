package com.baidu.baike.activity.video.submit;

import android.text.TextUtils;

import com.baidu.baike.R;
import com.baidu.baike.common.image.ImageLoader;

import rx.functions.Action1;

/** Shows the cover made from the video and keeps it as the draft's cover. */
public class GeneratedCoverAction implements Action1<String> {
    private final VideoSubmitActivity mActivity;

    public GeneratedCoverAction(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(String coverPath) {
        if (!TextUtils.isEmpty(coverPath)) {
            mActivity.coverPath = coverPath;
            ImageLoader.load(mActivity, coverPath, mActivity.mCoverIv, R.drawable.ic_default_list_item_bg);
        }
    }
}
