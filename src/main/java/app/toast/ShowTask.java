/*
 * Attaches the toast on the main thread: in custom mode it first adds a fresh full-size clickable
 * FrameLayout window, then adds the content view with the toast's window params. It records the
 * attached view as the content view and schedules the shared DismissTask after the duration, so a
 * duration of 2 gives a 2000 ms delay.
 */
package app.toast;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 显示吐司
 */
public class ShowTask implements Runnable {

    public final CustomToast toast;

    public ShowTask(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            if (CustomToast.isCustom(toast)) {
                // A view can have only one parent, so any earlier parent is detached before the
                // add.
                if (CustomToast.getCustomView(toast) != null && CustomToast.getCustomView(toast).getParent() instanceof ViewGroup) {
                    ((ViewGroup) CustomToast.getCustomView(toast).getParent()).removeView(CustomToast.getCustomView(toast));
                }
                WindowManager.LayoutParams params = CustomToast.getCustomParams(toast);
                // A new wrapper is made on each run; it is stored as customView so both hide tasks
                // remove it.
                CustomToast.setWrapperView(toast, new FrameLayout(CustomToast.getContext(toast)));
                CustomToast.getWrapperView(toast).setClickable(true);
                CustomToast.getWindowManager(toast).addView(CustomToast.getWrapperView(toast), params);
                CustomToast.setCustomView(toast, CustomToast.getWrapperView(toast));
            }
            // The content view is detached from any earlier parent for the same reason before
            // being added to the window.
            if (CustomToast.getTextView(toast) != null && CustomToast.getTextView(toast).getParent() instanceof ViewGroup) {
                ((ViewGroup) CustomToast.getTextView(toast).getParent()).removeView(CustomToast.getTextView(toast));
            }
            CustomToast.getWindowManager(toast).addView(CustomToast.getTextView(toast), CustomToast.getWindowParams(toast));
            // Set only after addView returns, so isShowing stays false if the add throws.
            CustomToast.setContentView(toast, CustomToast.getTextView(toast));
            CustomToast.getHandler(toast).postDelayed(CustomToast.getDismissTask(toast), CustomToast.getDuration(toast) * 1000);
            CustomToast.isDebug(toast);
        } catch (Throwable e) {
            // Failures are swallowed unless debug is set. If the failure comes after the wrapper
            // was added, a dismissal is posted so that the hide tasks remove it.
            if (CustomToast.isCustom(toast) && CustomToast.getWrapperView(toast) != null
                    && CustomToast.getCustomView(toast) == CustomToast.getWrapperView(toast)) {
                CustomToast.getHandler(toast).post(CustomToast.getDismissTask(toast));
            }
            if (!CustomToast.isDebug(toast)) {
                return;
            }

            throw e;
        }
    }

}
