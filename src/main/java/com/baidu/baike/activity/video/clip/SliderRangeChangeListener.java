package com.baidu.baike.activity.video.clip;

import com.baidu.ugc.ui.widget.clip.RangeSlider;

/**
 * The range slider of the clip screen: moving a thumb sets the clip's start or end (the slider's
 * percent of the video) and its length text; letting go stops playback at the new start.
 */
class SliderRangeChangeListener implements RangeSlider.RangeChangeListener {
    private final VideoClipActivity activity;

    SliderRangeChangeListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSlider slider, int state, float leftX, float rightX) {
        activity.rangeChanged = true;
        activity.rightIndex = slider.getRightIndex();
        activity.clipStartMs = (long) activity.durationMs * slider.getLeftIndex() / 100;
        activity.clipEndMs = (long) activity.durationMs * activity.rightIndex / 100;
        activity.mVideoLenTV.setText(VideoInfo.formatDuration(activity.clipEndMs - activity.clipStartMs));
        if (state == STATE_LEFT_RELEASED || state == STATE_RIGHT_RELEASED) {
            activity.player.pause();
            activity.player.seekTo(activity.clipStartMs);
            activity.onPlayerStop(null);
        }
    }
}
