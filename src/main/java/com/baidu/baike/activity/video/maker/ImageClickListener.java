package com.baidu.baike.activity.video.maker;

import android.view.View;

import com.baidu.baike.activity.video.view.SlideShowImageView;

/** A tap on the slide show plays it, or pauses it while it plays; a finished show plays again. */
class ImageClickListener implements View.OnClickListener {
    private final SlideShowActivity activity;

    ImageClickListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SlideShowImageView view = activity.mSlideShowImageView;
        if (view.isPlaying()) {
            view.pause();
            return;
        }
        if (view.getSlideShowModel().isFinished()) {
            view.setProgress(0);
        }
        view.play();
    }
}
