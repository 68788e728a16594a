/*
 * Bundles a capture-session state callback with its session so onClosed is invoked later, when a
 * Handler or executor runs this Runnable.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionClosedRunnable implements Runnable {

    public CameraCaptureSession.StateCallback callback;
    public CameraCaptureSession session;

    @Override
    public final void run() {
        callback.onClosed(session);
    }

    public SessionClosedRunnable(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession captureSession) {
        super();
        callback = stateCallback;
        session = captureSession;
    }

}
