/*
 * Runnable that writes captured JPEG bytes to the listener's path and reports the outcome. It
 * derives quality, rotation and mirroring from the owning CameraPreview, passes them to
 * PermissionChecker.saveImage, then calls onSuccess with the path or onFailure depending on
 * whether the save returned true.
 */
package com.baidu.swan.apps.camera.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import lib.swan.core.impl.camera.PermissionChecker;
import lib.swan.core.impl.camera.callback.TakePhotoCallback;

public class SaveImageTask implements Runnable {
    public static Interceptable $ic;
    public final byte[] data;
    public final PictureTakenListener listener;
    public transient FieldHolder $fh;

    public SaveImageTask(PictureTakenListener pictureTakenListener, byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{pictureTakenListener, data};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
                this.listener = null;
                this.data = null;
                return;
            }
        }
        this.listener = pictureTakenListener;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (!(interceptable != null && interceptable.invokeV(1048576, this) != null)) {
            // Quality is the value mapped from the preview's current quality setting; orientation
            // 1 is Configuration.ORIENTATION_PORTRAIT.
            int quality = CameraPreview.Quality.getValue(CameraPreview.getQuality(this.listener.preview));
            boolean isPortrait = this.listener.preview.getResources().getConfiguration().orientation == 1;
            boolean isBackCamera = CameraPreview.getCameraId(this.listener.preview) == 0;
            // rotate in portrait; mirror when not camera 0
            int rotation = 0;
            // Example: portrait with camera id 1 gives rotation -90 with mirroring on, portrait
            // with id 0 gives 90 with no mirroring, and landscape leaves rotation at 0 for either
            // camera.
            if (isPortrait) {
                rotation = isBackCamera ? 90 : -90;
            }
            boolean saved = PermissionChecker.getInstance().saveImage(this.data, this.listener.path, quality, rotation, !isBackCamera);
            TakePhotoCallback callback = this.listener.callback;
            // With a null callback the result is dropped, but the save has still been done.
            if (callback != null) {
                if (saved) {
                    callback.onSuccess(this.listener.path);
                } else {
                    callback.onFailure();
                }
            }
        }
    }
}
