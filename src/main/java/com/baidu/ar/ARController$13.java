/*
 * Runnable that publishes the controller's camera facing to the ARPlay script environment under
 * the key camera_position: 1 for the front camera and 0 otherwise. The facing is read when the
 * task runs, not when it is created.
 */
package com.baidu.ar;

import com.baidu.ar.arplay.core.ARPScriptEnvironment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$13 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Controller queried for the camera facing each time run executes.
     */
    public ARController controller;

    public ARController$13(ARController controller) {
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

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Example: with the front camera active, isFrontCamera is true, the negation is false,
            // and the ternary stores 1.
            ARPScriptEnvironment.getInstance().setDataPipKV("camera_position", !ARController.isFrontCamera(this.controller) ? 0 : 1);
        }
    }
}
