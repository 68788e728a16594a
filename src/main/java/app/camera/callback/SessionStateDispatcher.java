/*
 * Stands between the camera framework and a caller-supplied session callback, turning each
 * framework event into the matching Runnable on the given Handler plus a direct SharedCamera call
 * on the calling thread. Because post only enqueues, the SharedCamera calls never wait for the
 * wrapped callback to run. If the Handler's looper is the calling thread, the wrapped callback
 * runs only after this method returns.
 */
package app.camera.callback;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

import com.google.ar.core.SharedCamera;

/**
 * Forwards capture session state changes to the wrapped callback on the given handler
 * and reports each change to the shared camera.
 */
public final class SessionStateDispatcher extends CameraCaptureSession.StateCallback {

    public SharedCamera camera;
    public Handler handler;
    public CameraCaptureSession.StateCallback callback;

    @Override
    public final void onActive(CameraCaptureSession session) {
        // The event is posted first, so the wrapped callback is already queued when the
        // SharedCamera is told.
        handler.post(new SessionActiveRunnable(callback, session));
        SharedCamera.c(camera, session);
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
        handler.post(new SessionClosedRunnable(callback, session));
        SharedCamera.d(camera, session);
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        handler.post(new SessionConfigureFailedRunnable(callback, session));
        SharedCamera.a(camera, session);
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        // Unlike the other events, onConfigured calls into the SharedCamera before posting, and
        // a(camera) runs only when b(camera).a() returns non-null.
        SharedCamera.b(camera);
        handler.post(new SessionConfiguredRunnable(callback, session));
        SharedCamera.e(camera, session);
        if (SharedCamera.b(camera).a() != null) {
            SharedCamera.a(camera);
        }
    }

    @Override
    public final void onReady(CameraCaptureSession session) {
        handler.post(new SessionReadyRunnable(callback, session));
        SharedCamera.b(camera, session);
    }

    public SessionStateDispatcher(SharedCamera sharedCamera, Handler callbackHandler, CameraCaptureSession.StateCallback stateCallback) {
        super();
        camera = sharedCamera;
        handler = callbackHandler;
        callback = stateCallback;
    }

}
