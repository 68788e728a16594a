/*
 * Wraps a listener and a download callback so that onUpdateReady can be posted as a Runnable and
 * run later on any thread or handler.
 */
package app.update;

public final class UpdateCallbackRunner implements Runnable {
    public UpdateListener listener;
    public UpdateHelper.DownloadCallback callback;

    public UpdateCallbackRunner(UpdateListener listener, UpdateHelper.DownloadCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        listener.onUpdateReady(callback);
    }
}
