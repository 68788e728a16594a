/*
 * Posted to the host view to put a toast on screen: when ToastManager asks for a touch-blocking
 * layer it replaces any earlier layer, then it detaches the previous toast, adds this one with its
 * layout params, starts its enter animation and records it for dismiss and isToastShowing.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class ShowToastRunnable implements Runnable {
    final View contentView;
    final Context context;
    final View toastView;
    final FrameLayout.LayoutParams params;
    final Animation animation;

    public ShowToastRunnable(View contentView, Context context, View toastView, FrameLayout.LayoutParams params, Animation animation) {
        this.contentView = contentView;
        this.context = context;
        this.toastView = toastView;
        this.params = params;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Cover the page with a clickable layer so it gets no touches while the toast shows
        if (ToastManager.isKeepOnScreen() && contentView != null) {
            // The earlier layer is removed first so layers do not stack when toasts replace each
            // other.
            if (ToastManager.getCurrentToastView() != null
                    && ToastManager.getCurrentToastView().getParent() instanceof ViewGroup) {
                ((ViewGroup) ToastManager.getCurrentToastView().getParent()).removeView(ToastManager.getCurrentToastView());
            }

            if (context instanceof Activity) {
                Activity hostActivity = (Activity) context;
                if (hostActivity.isFinishing()) {
                    return;
                }
            }

            // The layer starts below the top margin
            FrameLayout bg = new FrameLayout(context);
            bg.setClickable(true);
            FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            bgParams.topMargin = ToastBuilder.getTopMargin(context);
            // The layer is only added and recorded when the host is a ViewGroup; it goes in before
            // the toast, so the toast is drawn above it.
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).addView(bg, bgParams);
                ToastManager.setCurrentToastView(bg);
            }
        }

        // A toast still attached from an earlier show is detached so only one is on screen.
        if (ToastManager.getToastViewRef() != null) {
            View test = ToastManager.getToastViewRef().get();
            if (test != null && test.getParent() instanceof ViewGroup) {
                ((ViewGroup) test.getParent()).removeView(test);
            }
        }

        // Checked again because the first check only runs when a layer is wanted.
        if (context instanceof Activity) {
            Activity hostActivity = (Activity) context;
            if (hostActivity.isFinishing()) {
                return;
            }
        }

        ((ViewGroup) contentView).addView(toastView, params);
        toastView.startAnimation(animation);
        // A weak reference does not stop the toast being garbage collected once detached; dismiss
        // and isToastShowing read it from here.
        ToastManager.setToastViewRef(new WeakReference<>(toastView));
    }
}
