/*
 * Routes a lifecycle event to one handler chosen by the event's name, and gives every handler an
 * empty default. dispatch first offers the whole call to the Titan interceptor. If the interceptor
 * does not take it, the event must pass SwanAppLifecycleEvent.a, and then the string in event.a is
 * matched against the nine EVENT_ constants. Each handler also offers its call to the interceptor
 * and otherwise returns without doing anything. Any effect therefore comes from the interceptor or
 * from a subclass that overrides a handler.
 */
package app.service.lifecycle;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * dispatcher for swan app lifecycle event
 */
public class LifecycleDispatcher implements LifecycleListener {
    /** Titan runtime interceptor. */
    public static Interceptable $ic;

    /**
     * Each EVENT_ value must equal event.a exactly, including case, for dispatch to pick its
     * handler, so changing a value changes which events are routed.
     */
    public static final String EVENT_APP_EXIT = "onAppExit";

    public static final String EVENT_HALF_SCREEN = "onHalfScreen";

    public static final String EVENT_MOST_SCREEN = "onMostScreen";

    public static final String EVENT_FULL_SCREEN = "onFullScreen";

    public static final String EVENT_SCREEN_CLOSED = "onScreenClosed";

    public static final String EVENT_CLOSE_APP = "onCloseApp";

    public static final String EVENT_NIGHT_MODE_CHANGE = "onNightModeChange";

    public static final String EVENT_ACTION_BAR_COLOR_CHANGE = "onActionBarColorChange";

    public static final String EVENT_HANDLE_SWAN_EXIT = "onHandleSwanExit";

    /**
     * Being transient, $fh is skipped by Java serialization; no code in this class reads or writes
     * it.
     */
    public transient FieldHolder $fh;

    /**
     * If $ic is set and bit 0 of the flag is set after invokeUnInit, invokeInitBody runs with this
     * object as thisArg, and the constructor returns.
     */
    public LifecycleDispatcher() {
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

    @Override
    public void dispatch(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor has handled the call, so the
        // routing below is skipped. With no interceptor, or a null result, normal routing runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
            // An event for which SwanAppLifecycleEvent.a returns false reaches no handler at all.
            if (!SwanAppLifecycleEvent.a(event)) {
                return;
            }
            // A switch on a String matches with equals. For example, "onFullScreen" calls
            // onFullScreen, while "onfullscreen" falls through to default.
            switch (event.a) {
                case EVENT_APP_EXIT:
                    onAppExit(event);
                    break;
                case EVENT_HALF_SCREEN:
                    onHalfScreen(event);
                    break;
                case EVENT_MOST_SCREEN:
                    onMostScreen(event);
                    break;
                case EVENT_FULL_SCREEN:
                    onFullScreen(event);
                    break;
                case EVENT_SCREEN_CLOSED:
                    onScreenClosed(event);
                    break;
                case EVENT_CLOSE_APP:
                    onCloseApp(event);
                    break;
                case EVENT_NIGHT_MODE_CHANGE:
                    onNightModeChange(event);
                    break;
                case EVENT_ACTION_BAR_COLOR_CHANGE:
                    onActionBarColorChange(event);
                    break;
                case EVENT_HANDLE_SWAN_EXIT:
                    onHandleSwanExit(event);
                    break;
                // Names that match no constant are ignored without raising an error.
                default:
                    break;
            }
        }
    }

    @Override
    public void onHalfScreen(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        // Both branches end the method. When an interceptor is present, invokeL still runs, and
        // its result only decides which return is taken.
        if (interceptable == null || interceptable.invokeL(1048577, this, event) == null) {
            return;
        }
    }

    @Override
    public void onActionBarColorChange(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        // This follows the same pattern as onHalfScreen, with its own id, 1048578. The ids
        // continue upward in step with the handler order, through 1048585 in onCloseApp.
        if (interceptable == null || interceptable.invokeL(1048578, this, event) == null) {
            return;
        }
    }

    @Override
    public void onScreenClosed(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, event) == null) {
            return;
        }
    }

    @Override
    public void onHandleSwanExit(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, event) == null) {
            return;
        }
    }

    @Override
    public void onAppExit(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        // With no interceptor, an "onAppExit" event sent through dispatch ends here with no
        // effect.
        if (interceptable == null || interceptable.invokeL(1048581, this, event) == null) {
            return;
        }
    }

    @Override
    public void onNightModeChange(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, event) == null) {
            return;
        }
    }

    @Override
    public void onFullScreen(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, event) == null) {
            return;
        }
    }

    @Override
    public void onMostScreen(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, event) == null) {
            return;
        }
    }

    @Override
    public void onCloseApp(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        // The handler ids run from 1048577 to 1048585, one above dispatch's 1048576, so a new
        // handler needs an id outside that range.
        if (interceptable == null || interceptable.invokeL(1048585, this, event) == null) {
            return;
        }
    }

    /**
     * With SOURCE retention this annotation is absent from class files and cannot be read at run
     * time; no code in this file applies it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }
}
