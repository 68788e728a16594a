/*
 * Callback that stores one fixed handler under each event name it receives, in the handler map of
 * a given EventDispatcher. register creates one per call and passes it, with the names, to
 * EventBus.forEach.
 */
package app.runtime;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.home.launch.callback.ResultCallback;

public class HandlerRegistrar implements ResultCallback<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EventDispatcher dispatcher;
    /**
     * The same handler is stored under every name this registrar receives.
     */
    public ResultCallback<SwanAppEvent.Basic> handler;

    public HandlerRegistrar(EventDispatcher dispatcher, ResultCallback<SwanAppEvent.Basic> handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The arguments are packed into initArgs so that an interceptor taking over
            // construction can run the body in place of the field assignments below.
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = dispatcher;
            args[1] = handler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    @Override
    public void onResult(String argument) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, argument) == null) {
            registerHandler(argument);
        }
    }

    public void registerHandler(String eventName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, eventName) == null) {
            // Null or empty names are skipped, and a name that is already mapped is overwritten
            // with this handler.
            if (!TextUtils.isEmpty(eventName)) {
                EventDispatcher.getHandlers(dispatcher).put(eventName, handler);
            }
        }
    }
}
