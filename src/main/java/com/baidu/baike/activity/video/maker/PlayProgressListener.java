package com.baidu.baike.activity.video.maker;

import com.baidu.baike.activity.video.view.SlideShowImageView;

/** Moves the seek bar with the playing slide show. */
class PlayProgressListener implements SlideShowImageView.OnPlayProgressListener {
    private final SlideShowActivity activity;

    PlayProgressListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.mSeekBar.setProgress(progress);
    }
}
