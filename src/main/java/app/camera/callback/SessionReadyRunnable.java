/*
 * Stores a capture-session state callback and its session so onReady can be queued on a Handler
 * and delivered there.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionReadyRunnable implements Runnable {

    public CameraCaptureSession.StateCallback callback;
    public CameraCaptureSession session;

    @Override
    public final void run() {
        callback.onReady(session);
    }

    public SessionReadyRunnable(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession captureSession) {
        super();
        callback = stateCallback;
        session = captureSession;
    }

}
