/*
 * Posted when the exit animation ends, it removes the animated toast from its parent, doing
 * nothing if the toast is already detached.
 */
package app.toast;

import android.view.ViewGroup;

public class RemoveFirstViewRunnable implements Runnable {

    final ExitAnimationListener listener;

    public RemoveFirstViewRunnable(ExitAnimationListener exitAnimationListener) {
        listener = exitAnimationListener;
    }

    @Override
    public void run() {
        if (listener.runnable.animatedView.getParent() != null) {
            ((ViewGroup) listener.runnable.animatedView.getParent())
                    .removeView(listener.runnable.animatedView);
        }
    }
}
