/*
 * Starts the exit animation on the toast view; the attached listener then removes that view and
 * the unanimated second view.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.ref.WeakReference;

import app.R;

public class ExitAnimationRunnable implements Runnable {

    final View animatedView;
    /**
     * May be null, in which case only the toast is removed.
     */
    final View secondView;

    public ExitAnimationRunnable(View animatedView, View secondView) {
        this.animatedView = animatedView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        // Weak reference so the context is not kept alive
        WeakReference<Context> ref = new WeakReference<>(animatedView.getContext());
        // If the context is already gone nothing is started, so neither view is removed on this
        // path.
        if (ref.get() == null) {
            return;
        }
        Animation animation =
                AnimationUtils.loadAnimation(ref.get(), R.anim.aiapps_toast_exit);
        animation.setAnimationListener(new ExitAnimationListener(this));
        animatedView.startAnimation(animation);
    }
}
