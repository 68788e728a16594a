/*
 * Frame-available listener that relays SurfaceTexture frame events to the listener held by the
 * controller's render target. The event is dropped when the controller has no render target or the
 * target has no listener. Otherwise the same SurfaceTexture is passed through unchanged.
 */
package com.baidu.ar;

import android.graphics.SurfaceTexture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$9 implements SurfaceTexture.OnFrameAvailableListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ARController controller;

    public ARController$9(ARController controller) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {controller};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.controller = controller;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, surfaceTexture) == null) {
            // The target and its listener are read again on each frame, so a target or listener
            // installed later starts receiving frames without this object being registered again.
            if (ARController.getRenderTarget(this.controller) == null || ARController.getRenderTarget(this.controller).getTargetFrameAvailableListener() == null) {
                return;
            }
            // The accessor chain is evaluated again here, so the listener called is the one
            // current at this point.
            ARController.getRenderTarget(this.controller).getTargetFrameAvailableListener().onFrameAvailable(surfaceTexture);
        }
    }
}
