package com.baidu.baike.activity.video.maker;

import android.view.View;

/** A tap on the picture strip plays the slide show from its start. */
class DragScrollClickListener implements View.OnClickListener {
    private final SlideShowActivity activity;

    DragScrollClickListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSlideShowImageView.setProgress(0);
        activity.mSlideShowImageView.play();
    }
}
