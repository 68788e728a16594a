/*
 * Bundles a device state callback with the opened device so onOpened runs later on whichever
 * thread executes this Runnable.
 */
package app.camera.callback;

import android.hardware.camera2.CameraDevice;

public final class DeviceOpenedRunnable implements Runnable {

    public CameraDevice.StateCallback callback;
    public CameraDevice device;

    @Override
    public final void run() {
        callback.onOpened(device);
    }

    public DeviceOpenedRunnable(CameraDevice.StateCallback cameraStateCallback, CameraDevice cameraDevice) {
        super();
        callback = cameraStateCallback;
        device = cameraDevice;
    }

}
