/*
 * Holds a capture-session state callback and the session whose configuration failed, so
 * onConfigureFailed can be delivered later as a posted Runnable.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionConfigureFailedRunnable implements Runnable {

    public CameraCaptureSession.StateCallback callback;
    public CameraCaptureSession session;

    @Override
    public final void run() {
        callback.onConfigureFailed(session);
    }

    public SessionConfigureFailedRunnable(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession captureSession) {
        super();
        callback = stateCallback;
        session = captureSession;
    }

}
