/*
 * Posted when the exit animation ends, it detaches the second view, such as the touch-blocking
 * layer, from whatever parent holds it at that moment, and does nothing when that view is null or
 * unattached.
 */
package app.toast;

import android.view.ViewGroup;

public class RemoveSecondViewRunnable implements Runnable {

    final ExitAnimationListener listener;

    public RemoveSecondViewRunnable(ExitAnimationListener exitAnimationListener) {
        listener = exitAnimationListener;
    }

    @Override
    public void run() {
        // Detach from other containers
        if (listener.runnable.secondView != null
                && listener.runnable.secondView.getParent() != null
                && listener.runnable.secondView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listener.runnable.secondView.getParent())
                    .removeView(listener.runnable.secondView);
        }
    }
}
