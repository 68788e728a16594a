/*
 * Routes events to at most one handler per event name. register and unregister fill and empty a
 * name-to-handler map through HandlerRegistrar and HandlerRemover, and addFilter collects
 * predicates. dispatch hands an event to the handler for its name only when every filter accepts
 * it. onResult forwards straight to dispatch, so the dispatcher itself can be passed wherever a
 * ResultCallback of events is expected. When an interceptor is installed in $ic, each method asks
 * it first and returns its non-null result instead of running the body.
 */
package app.runtime;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.home.launch.callback.EventBus;
import app.home.launch.callback.EventFilter;
import app.home.launch.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件转发器
 */
public final class EventDispatcher implements ResultCallback<SwanAppEvent.Basic> {

    public static final String TAG = "EventHandler";
    /**
     * Copied from AppConfig.DEBUG during class initialisation, except when the interceptor's flags
     * request post-init; on that path it is not assigned here.
     */
    public static boolean debug;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public List<EventFilter<SwanAppEvent.Basic, Boolean>> filters;
    /**
     * Keyed by event name, so a later registration for the same name replaces the earlier one:
     * register(a, "x") followed by register(b, "x") leaves only b for "x".
     */
    public Map<String, ResultCallback<SwanAppEvent.Basic>> handlers;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497980274, "Lg/c/f0/c/j2/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497980274, "Lg/c/f0/c/j2/c;");
                } else {
                    debug = AppConfig.DEBUG;
                }
            } else {
                debug = AppConfig.DEBUG;
            }
        } else {
            debug = AppConfig.DEBUG;
        }
    }

    public EventDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Reached only when no interceptor takes over construction, so the map and list are built
        // only on this path.
        handlers = new HashMap<>();
        filters = new ArrayList<>();
    }

    /**
     * 供 HandlerRegistrar 与 HandlerRemover 访问处理器表
     */
    public static Map getHandlers(EventDispatcher dispatcher) {
        // Hands out the live map rather than a copy, so each put or remove by the helpers changes
        // this dispatcher's routing at once.
        return dispatcher.handlers;
    }

    private boolean passesFilters(SwanAppEvent.Basic event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, this, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A null event fails here, which is what lets dispatch read event.eventName without its
        // own null check.
        if (event == null) {
            return false;
        }

        // Filters run in the order they were added, and the first false ends the loop; with no
        // filters, every non-null event passes.
        for (EventFilter<SwanAppEvent.Basic, Boolean> filter : filters) {
            if (filter == null) {
                continue;
            }

            if (!filter.apply(event)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onResult(final SwanAppEvent.Basic argument) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, argument) == null) {
            dispatch(argument);
        }
    }

    /**
     * 注册事件类型，即指定事件类型的处理器
     *
     * @param handler    事件处理器
     * @param eventNames 支持的事件类型
     */
    public EventDispatcher register(final ResultCallback<SwanAppEvent.Basic> handler, final String... eventNames) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, handler, eventNames);
            if (result != null) {
                return (EventDispatcher) result.objValue;
            }
        }
        // A null handler or a null or empty name list turns the call into a no-op that still
        // returns this for chaining.
        if (handler != null && eventNames != null && eventNames.length > 0) {
            EventBus.forEach(new HandlerRegistrar(this, handler), eventNames);
        }

        return this;
    }

    /**
     * 反注册事件类型
     */
    public EventDispatcher unregister(final String... eventNames) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, eventNames);
            if (result != null) {
                return (EventDispatcher) result.objValue;
            }
        }
        // Names that were never registered do no harm, because removing an absent key leaves the
        // map as it was.
        if (eventNames != null && eventNames.length > 0) {
            EventBus.forEach(new HandlerRemover(this), eventNames);
        }

        return this;
    }

    /**
     * 注册过滤器，过滤满足条件的事件，只有满足所有过滤器的事件才能被事件处理器接收
     *
     * @param filter 过滤器，允许为空
     */
    public EventDispatcher addFilter(final EventFilter<SwanAppEvent.Basic, Boolean> filter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, filter);
            if (result != null) {
                return (EventDispatcher) result.objValue;
            }
        }
        // Null filters are dropped here, and passesFilters also skips any null entry.
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public void dispatch(SwanAppEvent.Basic event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, event) == null) {
            if (debug) {
                String message = "handle: " + event;
            }

            if (passesFilters(event)) {
                // Events whose name has no registered handler are dropped without any notice.
                ResultCallback<SwanAppEvent.Basic> callback = handlers.get(event.eventName);
                if (callback != null) {
                    callback.onCallback(event);
                }
            }
        }
    }
}
