/*
 * Receives ARResource objects from RequestController and hands them to the controller's
 * handleRequestedResource. A call is dropped when the controller has no context or the resource is
 * null. The static Interceptable hook gets the first chance to handle each call.
 */
package com.baidu.ar;

import com.baidu.ar.base.RequestController;
import com.baidu.ar.bean.ARResource;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$2 implements RequestController.ResourceCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Controller that receives requested resources; assigned in the constructor.
     */
    public ARController controller;

    public ARController$2(ARController controller) {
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

    @Override // com.baidu.ar.base.RequestController.ResourceCallback
    public void onResourceReceived(ARResource resource) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, resource) == null) {
            // Without a context nothing is forwarded, even when the resource is valid.
            if (ARController.getContext(this.controller) == null) {
                return;
            }
            // A null resource is ignored without any report.
            if (resource != null) {
                ARController.handleRequestedResource(this.controller, resource);
            }
        }
    }
}
