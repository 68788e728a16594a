/*
 * Listens for BlendRenderer engine initialization and calls onAREngineInited on the controller's
 * current AR, but only when that AR is a FaceAr. Other AR types and a missing current AR are
 * ignored. The body runs only when the static hook is null or returns null.
 */
package com.baidu.ar;

import com.baidu.ar.blend.blender.BlendRenderer;
import com.baidu.ar.face.FaceAr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$7 implements BlendRenderer.EngineInitListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Controller whose current AR is checked on each engine-init notification.
     */
    public ARController controller;

    public ARController$7(ARController controller) {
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

    @Override // com.baidu.ar.blend.blender.BlendRenderer.EngineInitListener
    public void onEngineInited() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The current AR is fetched again for the cast, so the notification goes to whichever
            // AR the controller holds at that moment.
            if (ARController.getCurrentAr(this.controller) != null && (ARController.getCurrentAr(this.controller) instanceof FaceAr)) {
                ((FaceAr) ARController.getCurrentAr(this.controller)).onAREngineInited();
            }
        }
    }
}
