package com.baidu.baike.activity.video.clip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The play-position bar reached the clip's end: playback stops and goes back to the start. */
class RollbackAnimatorListener extends AnimatorListenerAdapter {
    private final VideoClipActivity activity;
    private boolean cancelled;

    RollbackAnimatorListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled || activity.player == null) {
            return;
        }
        activity.player.pause();
        activity.player.seekTo(activity.clipStartMs);
        activity.onPlayerStop(null);
    }
}
