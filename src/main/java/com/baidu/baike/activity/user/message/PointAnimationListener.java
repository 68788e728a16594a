package com.baidu.baike.activity.user.message;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinks the unread point with its fading alpha, from its size at the start, and removes it once
 * the fade is done.
 */
public class PointAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final MessageListActivity mActivity;
    private final View mPoint;
    private final float mWidth;
    private final float mHeight;

    public PointAnimationListener(MessageListActivity activity, View point, float width, float height) {
        mActivity = activity;
        mPoint = point;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = mPoint.getLayoutParams();
        params.width = (int) (mWidth * alpha);
        params.height = (int) (mHeight * alpha);
        mPoint.setLayoutParams(params);
        if (animation.getAnimatedFraction() >= 1f) {
            mPoint.setVisibility(View.GONE);
        }
    }
}
