/*
 * Dismisses the current toast when run; posted with a delay as the end of a toast's display time.
 */
package app.toast;

public class DismissRunnable implements Runnable {
    @Override
    public void run() {
        ToastManager.dismiss();
    }
}
