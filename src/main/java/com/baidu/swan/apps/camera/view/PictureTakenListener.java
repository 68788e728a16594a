/*
 * Receives the JPEG bytes after a capture, restarts the camera preview, and hands the bytes to a
 * SaveImageTask, which writes them to the target path and reports to the TakePhotoCallback. The
 * preview, path and callback given at construction are read later by that task through this
 * listener's fields.
 */
package com.baidu.swan.apps.camera.view;

import android.hardware.Camera;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import lib.swan.core.impl.camera.PermissionChecker;
import lib.swan.core.impl.camera.callback.TakePhotoCallback;
import app.home.launch.ThreadUtils;

public class PictureTakenListener implements Camera.PictureCallback {
    public static Interceptable $ic;
    public final TakePhotoCallback callback;
    public final String path;
    public transient FieldHolder $fh;
    public final CameraPreview preview;

    public PictureTakenListener(CameraPreview cameraPreview, String path, TakePhotoCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{cameraPreview, path, callback};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
                this.preview = null;
                this.path = null;
                this.callback = null;
                return;
            }
        }
        this.preview = cameraPreview;
        this.path = path;
        this.callback = callback;
    }

    @Override // android.hardware.Camera.PictureCallback
    public void onPictureTaken(byte[] data, Camera camera) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, data, camera) != null) {
            return;
        }
        // Android stops the preview once a picture is taken, so it is restarted here before
        // saving, and CameraPreview is told it started again.
        try {
            camera.startPreview();
            this.preview.onPreviewStarted();
        } catch (RuntimeException e) {
            // If restarting fails, the preview state for this camera's slave and camera ids is
            // recorded as off when a camera model exists, and the camera is released.
            if (CameraPreview.getCameraModel(this.preview) != null) {
                PermissionChecker.getInstance().setPreviewState(CameraPreview.getCameraModel(this.preview).slaveId, CameraPreview.getCameraModel(this.preview).cameraId, false);
            }
            this.preview.releaseCamera();
            if (CameraPreview.isDebug()) {
                e.printStackTrace();
            }
        }
        // Saving is queued under the name "saveImage" whether or not the restart succeeded, so the
        // callback still gets a result.
        ThreadUtils.execute(new SaveImageTask(this, data), "saveImage");
    }
}
