/*
 * Relays each ValueAnimator frame to the held EurekaRefreshView's handleAnimationUpdate. It passes
 * along the callback captured at construction, so every update arrives together with both the
 * target view and that fixed callback.
 */
package app.widget.refresh;

import android.animation.ValueAnimator;

import com.baidu.kc.widget.loading.EurekaRefreshView;

public final class RefreshViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public EurekaRefreshView refreshView;
    public EurekaRefreshView.Callback callback;

    public RefreshViewAnimationListener(EurekaRefreshView target, EurekaRefreshView.Callback callback) {
        this.refreshView = target;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        refreshView.handleAnimationUpdate(callback, updatedAnimation);
    }
}
