/*
 * Camera auto-focus callback tied to one CameraPreview; it reports nothing back and only formats
 * the focus result when CameraPreview debugging is on.
 */
package com.baidu.swan.apps.camera.view;

import android.hardware.Camera;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AutoFocusListener implements Camera.AutoFocusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CameraPreview preview;

    public AutoFocusListener(CameraPreview cameraPreview) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{cameraPreview};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
                // A final field must be assigned on every path, so when the interceptable runs the
                // constructor body instead, preview is left null.
                this.preview = null;
                return;
            }
        }
        this.preview = cameraPreview;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public void onAutoFocus(boolean success, Camera camera) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptable means it handled the call. Otherwise the debug
        // check decides whether the message is built, and no state changes either way.
        if (!(interceptable != null && interceptable.invokeZL(1048576, this, success, camera) != null) && CameraPreview.isDebug()) {
            String message = "camera auto focus result : " + success;
        }
    }
}
