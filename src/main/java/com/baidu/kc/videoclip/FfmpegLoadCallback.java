package com.baidu.kc.videoclip;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import java.lang.ref.WeakReference;

/** Hears whether the ffmpeg binary could be loaded: when not, the clip screen says so. */
public class FfmpegLoadCallback extends LoadBinaryResponseHandler {
    private final WeakReference<VideoClipNewActivity> activityRef;

    public FfmpegLoadCallback(VideoClipNewActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onFailure() {
        VideoClipNewActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.showFfmpegError();
        }
    }
}
