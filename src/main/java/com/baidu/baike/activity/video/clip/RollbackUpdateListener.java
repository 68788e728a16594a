package com.baidu.baike.activity.video.clip;

import android.animation.ValueAnimator;

/** Moves the play-position bar over the frame strip as the clip plays. */
class RollbackUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final VideoClipActivity activity;

    RollbackUpdateListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.rollbackLayoutParams.leftMargin = (int) (float) (Float) animation.getAnimatedValue();
        activity.mVideoRollbackBar.setLayoutParams(activity.rollbackLayoutParams);
    }
}
