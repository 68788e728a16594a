package com.baidu.swan.apps.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.swan.apps.pullrefresh.LoadingAnimView;

/**
 * The launch cover's loading circle: the turning arc of the loading views, from startLoading until
 * stopLoading.
 */
public class SwanAppLaunchCircleAnimationView extends LoadingAnimView {

    public SwanAppLaunchCircleAnimationView(Context context) {
        this(context, null);
    }

    public SwanAppLaunchCircleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        startAnim();
    }

    public void stopLoading() {
        stopAnim();
    }
}
