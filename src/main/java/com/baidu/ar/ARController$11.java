/*
 * Forwards MessageDispatcher's handled-message callback to the owning ARController through the
 * static handleMessageCallback accessor. The call is first offered to the static Interceptable
 * hook and runs only when the hook is absent or returns null.
 */
package com.baidu.ar;

import com.baidu.ar.msghandler.MessageDispatcher;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$11 implements MessageDispatcher.Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Controller that receives the notification; assigned in the constructor.
     */
    public ARController controller;

    public ARController$11(ARController controller) {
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

    @Override // com.baidu.ar.msghandler.MessageDispatcher.Callback
    public void onMessageHandled() {
        Interceptable interceptable = $ic;
        // invokeV returning null means the hook declined the call, so the default forwarding runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ARController.handleMessageCallback(this.controller);
        }
    }
}
