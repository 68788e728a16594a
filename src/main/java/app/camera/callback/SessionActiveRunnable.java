/*
 * Captures a capture-session state callback and its session so onActive can be posted to a Handler
 * and delivered on that Handler's thread.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionActiveRunnable implements Runnable {

    public CameraCaptureSession.StateCallback callback;
    public CameraCaptureSession session;

    @Override
    public final void run() {
        callback.onActive(session);
    }

    public SessionActiveRunnable(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession captureSession) {
        super();
        callback = stateCallback;
        session = captureSession;
    }

}
