/*
 * Passes each frame of an animator to the refresh view's own update method, together with the
 * callback this listener was built with, so the view can advance its animation and notify that
 * callback.
 */
package page.refresh.anim;

import android.animation.ValueAnimator;

import com.baidu.eureka.page.common.recyclerview.EurekaRefreshView;

/**
 * 刷新视图动画更新监听器
 */
public final class RefreshViewAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public EurekaRefreshView refreshView;
    public EurekaRefreshView.UpdateCallback callback;

    public RefreshViewAnimUpdater(EurekaRefreshView v, EurekaRefreshView.UpdateCallback cb) {
        refreshView = v;
        callback = cb;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        refreshView.onAnimationUpdate(callback, anim);
    }
}
