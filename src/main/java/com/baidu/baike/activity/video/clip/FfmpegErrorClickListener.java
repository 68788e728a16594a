package com.baidu.baike.activity.video.clip;

import android.content.DialogInterface;

/** The "ffmpeg cannot run here" dialog's button: the screen cannot clip, so it closes. */
class FfmpegErrorClickListener implements DialogInterface.OnClickListener {
    private final VideoClipActivity activity;

    FfmpegErrorClickListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
