// Stand-in for ARCore's shared camera (com.google.ar.core.SharedCamera; ARCore is not served and
// the camera is a device here), with the static accessors under the obfuscated names that the
// first commit's capture-session relay (app.camera.callback.SessionStateDispatcher) calls. It
// follows the app's capture session: configured, active, ready, closed or failed.
package com.google.ar.core;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.List;

public class SharedCamera {
    public enum SessionState {
        NONE, CONFIGURED, ACTIVE, READY, CLOSED, FAILED
    }

    /** What ARCore keeps of the session: the surfaces it captures into, null until it has them. */
    public static class SessionInfo {
        public List<Surface> arSurfaces;

        public List<Surface> a() {
            return arSurfaces;
        }
    }

    public final SessionInfo info = new SessionInfo();
    public CameraCaptureSession session;
    public SessionState state = SessionState.NONE;
    public boolean capturing;

    /** The session failed to configure. */
    public static void a(SharedCamera camera, CameraCaptureSession session) {
        camera.session = null;
        camera.state = SessionState.FAILED;
    }

    /** The configured session starts capturing into ARCore's surfaces. */
    public static void a(SharedCamera camera) {
        camera.capturing = camera.session != null;
    }

    public static SessionInfo b(SharedCamera camera) {
        return camera.info;
    }

    /** The session is ready: no capture runs. */
    public static void b(SharedCamera camera, CameraCaptureSession session) {
        camera.state = SessionState.READY;
        camera.capturing = false;
    }

    /** The session is active. */
    public static void c(SharedCamera camera, CameraCaptureSession session) {
        camera.state = SessionState.ACTIVE;
    }

    /** The session is closed. */
    public static void d(SharedCamera camera, CameraCaptureSession session) {
        camera.session = null;
        camera.state = SessionState.CLOSED;
        camera.capturing = false;
    }

    /** The session is configured. */
    public static void e(SharedCamera camera, CameraCaptureSession session) {
        camera.session = session;
        camera.state = SessionState.CONFIGURED;
    }
}
