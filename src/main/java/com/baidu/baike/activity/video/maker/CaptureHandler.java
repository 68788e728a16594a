package com.baidu.baike.activity.video.maker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows each frame the preview thread captures (the message's bitmap) in the cut-frame preview. */
class CaptureHandler extends Handler {
    private final AnimatorRecorderActivity activity;

    CaptureHandler(AnimatorRecorderActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.mCutFramePreviewIv.setImageBitmap((Bitmap) msg.obj);
    }
}
