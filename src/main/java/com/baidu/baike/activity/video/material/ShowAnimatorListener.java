package com.baidu.baike.activity.video.material;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Grows the bar of picked items; at full height the OK button shows. */
class ShowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShowMaterialActivity activity;

    ShowAnimatorListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int height = setBarHeight(activity, animation);
        if (height == activity.imageShowHeight) {
            activity.mButtonOK.setVisibility(View.VISIBLE);
        }
    }

    /** Gives the bar of picked items the animation's height, and answers it. */
    static int setBarHeight(ShowMaterialActivity activity, ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.mImageShowLayout.getLayoutParams();
        params.height = height;
        activity.mImageShowLayout.setLayoutParams(params);
        return height;
    }
}
