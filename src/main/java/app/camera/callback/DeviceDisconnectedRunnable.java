/*
 * Wraps a camera device state callback and its device so the onDisconnected call can be posted to
 * a Handler and run later.
 */
package app.camera.callback;

import android.hardware.camera2.CameraDevice;

public final class DeviceDisconnectedRunnable implements Runnable {

    public CameraDevice.StateCallback callback;
    public CameraDevice device;

    @Override
    public final void run() {
        // The fields are read only when run executes, so reassigning them before then changes what
        // is delivered.
        callback.onDisconnected(device);
    }

    public DeviceDisconnectedRunnable(CameraDevice.StateCallback cameraStateCallback, CameraDevice cameraDevice) {
        super();
        callback = cameraStateCallback;
        device = cameraDevice;
    }

}
