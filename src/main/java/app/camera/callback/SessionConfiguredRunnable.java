/*
 * Packs a capture-session state callback with the configured session so onConfigured runs later on
 * the thread that executes this Runnable.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionConfiguredRunnable implements Runnable {

    public CameraCaptureSession.StateCallback callback;
    public CameraCaptureSession session;

    @Override
    public final void run() {
        callback.onConfigured(session);
    }

    public SessionConfiguredRunnable(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession captureSession) {
        super();
        callback = stateCallback;
        session = captureSession;
    }

}
