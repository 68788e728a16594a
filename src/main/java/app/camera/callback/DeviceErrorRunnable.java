/*
 * Holds a device state callback, its device and an error code so that onError can be delivered
 * later as a posted Runnable.
 */
package app.camera.callback;

import android.hardware.camera2.CameraDevice;

public final class DeviceErrorRunnable implements Runnable {

    public CameraDevice.StateCallback callback;
    public CameraDevice device;
    public int errorCode;

    @Override
    public final void run() {
        // The stored errorCode is passed through unchanged.
        callback.onError(device, errorCode);
    }

    public DeviceErrorRunnable(CameraDevice.StateCallback cameraStateCallback, CameraDevice cameraDevice, int error) {
        super();
        callback = cameraStateCallback;
        device = cameraDevice;
        errorCode = error;
    }

}
