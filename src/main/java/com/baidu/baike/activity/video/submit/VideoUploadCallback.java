package com.baidu.baike.activity.video.submit;

import android.text.TextUtils;

import com.baidu.baike.R;
import com.baidu.baike.common.net.UploadInfo;

import java.io.File;

import app.log.AppLogger;
import app.toast2.ToastUtil;
import rx.Subscriber;

/**
 * The end of the video's upload to BOS: with the object's ETag the cover goes up (when there is
 * one) and the form is submitted under the upload's mediaId; an empty ETag or an error ends the
 * submit with a toast.
 */
public class VideoUploadCallback extends Subscriber<String> {
    private final VideoSubmitActivity mActivity;
    private final UploadInfo mUploadInfo;

    public VideoUploadCallback(VideoSubmitActivity activity, UploadInfo uploadInfo) {
        mActivity = activity;
        mUploadInfo = uploadInfo;
    }

    @Override
    public void onNext(String eTag) {
        if (TextUtils.isEmpty(eTag)) {
            fail();
            return;
        }
        String coverPath = mActivity.coverPath;
        if (TextUtils.isEmpty(coverPath) || !new File(coverPath).isFile()) {
            mActivity.submitVideo(mUploadInfo.mediaId, "");
            return;
        }
        mActivity.presenter.uploadCover(coverPath, url -> mActivity.submitVideo(mUploadInfo.mediaId, url),
                code -> {
                    ToastUtil.show(mActivity, code.getErrorInfo());
                    mActivity.dismissLoadingDialog();
                });
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.exception("VideoSubmitActivity", "upload video", e);
        fail();
    }

    @Override
    public void onCompleted() {
    }

    private void fail() {
        ToastUtil.show(mActivity, R.string.submit_upload_video_fail);
        mActivity.dismissLoadingDialog();
    }
}
