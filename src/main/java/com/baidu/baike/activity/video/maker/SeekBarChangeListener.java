package com.baidu.baike.activity.video.maker;

import android.widget.SeekBar;

/** The slide show's seek bar: a move by the user seeks the show to that percent. */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final SlideShowActivity activity;

    SeekBarChangeListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.mSlideShowImageView.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
