/*
 * Implements EventBridge, with a release method, intent handling and five event methods, each of
 * which forwards to the Interceptable in $ic and keeps no queue, listener list or other state. The
 * five event methods share the signature (Object, String) and all use invokeLL, so only the
 * constant each one passes, from 1048578 to 1048582, tells them apart. With $ic null, every call,
 * release included, does nothing.
 */
package app.bridge;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.EventBridge;

public class ServiceEventDispatcher implements EventBridge {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ServiceEventDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Nothing is freed locally, so calling release twice, or before any event, has no
            // effect of its own.
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // intent is marked @NonNull but is not checked here; it goes straight to the
            // interceptor.
            interceptable.invokeL(1048577, this, intent);
        }
    }

    @Override
    public void dispatchEvent(Object obj, String target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048578, this, obj, target);
        }
    }

    @Override
    public void postEvent(Object obj, String target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048579, this, obj, target);
        }
    }

    @Override
    public void notifyEvent(Object obj, String target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, obj, target);
        }
    }

    @Override
    public void publishEvent(Object obj, String target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048581, this, obj, target);
        }
    }

    @Override
    public void broadcastEvent(Object obj, String target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Any return value is discarded, so the caller cannot learn whether the target
            // received the event.
            interceptable.invokeLL(1048582, this, obj, target);
        }
    }

}
