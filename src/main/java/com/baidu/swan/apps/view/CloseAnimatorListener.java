/*
 * Runs the popup window's close-animation finish step once an animator ends, but only while the
 * window's context is still valid.
 */
package com.baidu.swan.apps.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

import app.home.launch.IntentUtils;

/**
 * Animator AnimationEnd 回调，上下文有效时执行收尾
 */
public class CloseAnimatorListener extends AnimatorListenerAdapter {

    private final SwanAppWebPopWindow popWindow;

    public CloseAnimatorListener(SwanAppWebPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Context context = SwanAppWebPopWindow.getContext(popWindow);
        // Returning early leaves the window's end-of-close handling undone when its context is no
        // longer valid.
        if (!IntentUtils.isContextValid(context)) {
            return;
        }

        SwanAppWebPopWindow.onCloseAnimationEnd(popWindow);
    }
}
