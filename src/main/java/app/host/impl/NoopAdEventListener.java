/*
 * Routes nothing by itself: routeMessage only passes the event name and callback to the Titan
 * interceptor in $ic and otherwise returns. This class never touches the callback itself.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.MessageRouter;
import app.event.bus.callback.EventCallback;

public class NoopAdEventListener implements MessageRouter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoopAdEventListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.host.api.MessageRouter
    public void routeMessage(String event, EventCallback callback) {
        Interceptable interceptable = $ic;
        // The interceptor's result is discarded; both outcomes end in the same return.
        if (interceptable == null || interceptable.invokeLL(1048576, this, event, callback) == null) {
            return;
        }
    }
}
