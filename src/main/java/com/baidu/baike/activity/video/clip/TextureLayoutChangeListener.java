package com.baidu.baike.activity.video.clip;

import android.view.TextureView;
import android.view.View;

/** Keeps the picture cropped to the view when the view's size changes. */
class TextureLayoutChangeListener implements View.OnLayoutChangeListener {
    private final VideoClipActivity activity;

    TextureLayoutChangeListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (activity.player != null) {
            activity.player.fitView((TextureView) v);
        }
    }
}
