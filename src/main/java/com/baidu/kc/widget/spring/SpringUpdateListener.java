/*
 * Sets the view's animating flag on every spring frame, so the flag stays true throughout the
 * bounce until the end listener clears it.
 */
package com.baidu.kc.widget.spring;

import androidx.dynamicanimation.animation.DynamicAnimation;

public class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    private final SpringScrollView scrollView;

    public SpringUpdateListener(SpringScrollView view) {
        scrollView = view;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        scrollView.animating = true;
    }
}
