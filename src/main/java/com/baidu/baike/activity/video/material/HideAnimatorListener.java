package com.baidu.baike.activity.video.material;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Shrinks the bar of picked items; at 0 it hides. */
class HideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShowMaterialActivity activity;

    HideAnimatorListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.mImageShowLayout.getLayoutParams();
        params.height = height;
        activity.mImageShowLayout.setLayoutParams(params);
        if (height == 0) {
            activity.mImageShowLayout.setVisibility(View.GONE);
        }
    }
}
