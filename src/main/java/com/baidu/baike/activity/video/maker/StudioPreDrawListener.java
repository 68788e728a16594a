package com.baidu.baike.activity.video.maker;

import android.view.ViewTreeObserver;

/**
 * The recorder takes its size from the studio, so recording can start only once the studio is laid
 * out: then the record button is enabled and the listener goes.
 */
class StudioPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final AnimatorRecorderActivity activity;

    StudioPreDrawListener(AnimatorRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if (activity.mAnimatorStudioFl.getWidth() > 0) {
            activity.mStartRecordBtn.setEnabled(true);
            activity.mAnimatorStudioFl.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
