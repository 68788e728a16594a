/*
 * Notifications a prefetch task sends when it completes normally or is cancelled.
 */
package app.prefetch.task;

public interface TaskCallback {

    void onComplete();

    void onCancel();
}
