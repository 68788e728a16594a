package com.baidu.baike.activity.video.material;

import android.animation.ValueAnimator;
import android.view.View;

/** Shrinks the bar of picked items; at 0 it hides. */
class HideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShowMaterialActivity activity;

    HideAnimatorListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (ShowAnimatorListener.setBarHeight(activity, animation) == 0) {
            activity.mImageShowLayout.setVisibility(View.GONE);
        }
    }
}
