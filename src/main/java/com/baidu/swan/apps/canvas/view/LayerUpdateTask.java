/*
 * Runnable that CanvasView.pushLayers posts to the UI thread; when it runs, it recomputes the
 * view's layer type through CanvasView.refreshLayer.
 */
package com.baidu.swan.apps.canvas.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LayerUpdateTask implements Runnable {
    public static Interceptable $ic;
    public final CanvasView canvasView;
    public transient FieldHolder $fh;

    public LayerUpdateTask(CanvasView canvasView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{canvasView};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
                // The final field must be assigned on the intercepted path too, so it is left null
                // there.
                this.canvasView = null;
                return;
            }
        }
        this.canvasView = canvasView;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptable means the call was handled, so the refresh is
        // skipped.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        CanvasView.refreshLayer(this.canvasView);
    }
}
