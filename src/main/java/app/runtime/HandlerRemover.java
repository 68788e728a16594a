/*
 * Callback that deletes the entry for each event name it receives from the handler map of a given
 * EventDispatcher. unregister creates one per call and passes it, with the names, to
 * EventBus.forEach.
 */
package app.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.home.launch.callback.ResultCallback;

public class HandlerRemover implements ResultCallback<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EventDispatcher dispatcher;

    public HandlerRemover(EventDispatcher dispatcher) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The dispatcher is packed into initArgs so that an interceptor taking over
            // construction can still see it.
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = dispatcher;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(String argument) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, argument) == null) {
            removeHandler(argument);
        }
    }

    public void removeHandler(String eventName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, eventName) == null) {
            // Unlike the registrar, there is no empty-name check here; HashMap.remove on an absent
            // or null key returns null and leaves the map unchanged.
            EventDispatcher.getHandlers(dispatcher).remove(eventName);
        }
    }
}
