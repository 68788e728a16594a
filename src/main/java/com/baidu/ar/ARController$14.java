/*
 * Callback for native library loading on behalf of an ARController. On success the controller
 * finishes its library handling, an optional library-load listener is notified, status 1201 is
 * reported, and an ARController$14$1 task is queued on the ARPlay GL thread to publish camera
 * facing. On failure only status 1202 is reported. Nothing happens when the controller has no
 * context.
 */
package com.baidu.ar;

import com.baidu.ar.arplay.core.ARPEngine;
import com.baidu.ar.base.StatusReporter;
import com.baidu.ar.resloader.LibraryLoader;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$14 implements LibraryLoader.LoadCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ARController controller;

    public ARController$14(ARController controller) {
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

    @Override // com.baidu.ar.resloader.LibraryLoader.LoadCallback
    public void onLoadResult(boolean success) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, success) == null) {
            // With a null context, neither the success path nor the failure path runs, so no
            // status is reported.
            if (ARController.getContext(this.controller) == null) {
                return;
            }
            if (success) {
                // The controller's own handling runs before the listener is notified.
                ARController.handleLibraryLoaded(this.controller);
                if (ARController.getLibraryLoadListener(this.controller) != null) {
                    ARController.getLibraryLoadListener(this.controller).notifyLoaded();
                }
                StatusReporter.report(1201, "so load success!");
                // The camera_position update is handed to the ARPlay engine's GL thread instead of
                // running on the callback's thread.
                ARPEngine.getInstance().executeOnGLThread(new ARController$14$1(this));
                return;
            }
            // The failure path only reports status 1202; the controller and the listener are not
            // informed.
            StatusReporter.report(1202, "so load failed!");
        }
    }
}
