package com.baidu.kc.videoclip;

import android.app.Dialog;

import com.baidu.baike.R;
import com.baidu.kc.videoclip.widget.CircleProgressBar;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.lang.ref.WeakReference;

import app.log.AppLogger;
import app.toast2.ToastUtil;

/**
 * Follows a clip's ffmpeg run: a progress dialog while it runs (ffmpeg's "time=" lines against the
 * clip's length), the preview when it is done, a toast when it fails.
 */
public class FfmpegCommandCallback extends ExecuteBinaryResponseHandler {
    private static final String TIME_PREFIX = "time=";
    private final WeakReference<VideoClipNewActivity> activityRef;
    private final String cmd;
    private Dialog progressDialog;

    public FfmpegCommandCallback(VideoClipNewActivity activity, String cmd) {
        activityRef = new WeakReference<>(activity);
        this.cmd = cmd;
    }

    @Override
    public void onStart() {
        VideoClipNewActivity activity = activityRef.get();
        if (activity != null) {
            progressDialog = activity.showLoadingDialog(activity.getString(R.string.video_cliping));
        }
    }

    @Override
    public void onProgress(String line) {
        int index = line.indexOf(TIME_PREFIX);
        VideoClipNewActivity activity = activityRef.get();
        if (index < 0 || activity == null || progressDialog == null) {
            return;
        }
        long clipMs = activity.endTime - activity.startTime;
        long timeMs = parseTime(line.substring(index + TIME_PREFIX.length()));
        CircleProgressBar bar = progressDialog.findViewById(R.id.clip_progress_bar);
        if (bar != null && clipMs > 0 && timeMs >= 0) {
            bar.setProgress((int) Math.min(100, timeMs * 100 / clipMs));
        }
    }

    /** "hh:mm:ss.xx" (what follows "time=") in ms; -1 when it is not such a time. */
    static long parseTime(String text) {
        String[] parts = text.trim().split("\\s")[0].split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return (long) ((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                    + Double.parseDouble(parts[2])) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onSuccess(String message) {
        VideoClipNewActivity activity = activityRef.get();
        if (activity != null) {
            activity.dismissLoadingDialog();
            activity.openPreview();
        }
    }

    @Override
    public void onFailure(String message) {
        AppLogger.error("video clip failed: " + cmd + "\n" + message);
        VideoClipNewActivity activity = activityRef.get();
        if (activity != null) {
            activity.dismissLoadingDialog();
            activity.clipping = false;
            activity.videoPlayer.setPlayButtonVisible(true);
            ToastUtil.show(activity, R.string.video_clip_fail);
        }
    }
}
