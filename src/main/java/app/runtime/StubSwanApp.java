/*
 * A SwanAppController that does almost nothing unless an interceptor is installed. Without one,
 * void methods return at once, and getters return fixed fallbacks such as null, false, an empty
 * string, -1 or a new DefaultPageStack. getProcessInfo reports the current process, and getAppInfo
 * returns the SwanApp built with this object. When $ic is set, each method hands its call to the
 * interceptor: getters return a non-null result in place of the fallback, and void methods ignore
 * the result.
 */
package app.runtime;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.swan.apps.extcore.cores.SwanAppCores;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.frame.ActivityListener;
import app.pages.stack.api.AppPageStack;
import app.pages.stack.impl.DefaultPageStack;
import app.pages.stack.info.LaunchInfo;
import app.ui.view.frame.AppFrame;
import platform.window.AppWindow;

public class StubSwanApp extends SwanAppController {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Field initialisers run right after the superclass constructor and before the interceptor
     * check, so appInfo is set even when the interceptor takes over construction; it is built with
     * this controller and an empty string.
     */
    public SwanApp appInfo = new SwanApp(this, "");

    public StubSwanApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body; with no
            // interceptor, or with the bit clear, nothing more happens.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public AppPageStack createPageStack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return (AppPageStack) result.objValue;
            }
        }
        // Each call builds a fresh DefaultPageStack, so a caller that needs a single stack must
        // keep the first one it gets.
        return new DefaultPageStack();
    }

    @Override
    public AppPageStack createTabStack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                return (AppPageStack) result.objValue;
            }
        }
        // Same fallback as createPageStack, a new DefaultPageStack on each call; on this path the
        // two methods never share an instance.
        return new DefaultPageStack();
    }

    @Override
    public SwanAppProcessInfo getProcessInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return (SwanAppProcessInfo) result.objValue;
            }
        }
        // The one fallback that reads the environment: it reports the process this code is running
        // in.
        return SwanAppProcessInfo.current();
    }

    @Override
    public SwanApp getAppInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048597, this);
            if (result != null) {
                return (SwanApp) result.objValue;
            }
        }
        // Without an interceptor this returns the same instance on every call, the one created
        // during construction.
        return appInfo;
    }

    @Override
    public void onEnter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Void methods like this one pass the call to the interceptor and discard its result;
            // with no interceptor, entering does nothing.
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public boolean isEnterable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Without an interceptor this never reports itself as enterable.
        return false;
    }

    @Override
    public void onExit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048578, this);
        }
    }

    @Override
    public String buildPath(String... paths) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, paths);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The paths are ignored and an empty string comes back rather than null, so callers can
        // concatenate it without a null check.
        return "";
    }

    @Override
    public void attachActivity(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Attaching stores nothing, so getActivity below still returns null afterwards unless
            // the interceptor handles both calls.
            interceptable.invokeL(1048580, this, activity);
        }
    }

    @Override
    public void restoreState(Bundle state, String slaveId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The saved state and slaveId reach only the interceptor; otherwise nothing is
            // restored.
            interceptable.invokeLL(1048581, this, state, slaveId);
        }
    }

    @Override
    public void addEventListener(ActivityListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Listeners are never kept: addEventListener and removeCallback are both no-ops, and
            // getListener returns null.
            interceptable.invokeL(1048582, this, listener);
        }
    }

    @Override
    public Activity getActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (Activity) result.objValue;
            }
        }
        // Null, not an exception, signals that no activity is attached, so callers must check for
        // it.
        return null;
    }

    @Override
    public void detachActivity(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048584, this, activity);
        }
    }

    @Override
    public void removeCallback(ActivityListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048585, this, listener);
        }
    }

    @Override
    public AppWindow getWindow() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (AppWindow) result.objValue;
            }
        }
        // The window here and the frame below both fall back to null, so this class offers no UI
        // objects on this path.
        return null;
    }

    @Override
    public AppFrame getFrame() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (AppFrame) result.objValue;
            }
        }
        return null;
    }

    @Override
    public boolean isActive() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Inactive by default, matching isEnterable and isReady.
        return false;
    }

    @Override
    public String getAppId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The app id falls back to an empty string rather than null.
        return "";
    }

    @Override
    public void onRelease() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048590, this);
        }
    }

    @Override
    public boolean isReady() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public SwanAppCores getCores() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (SwanAppCores) result.objValue;
            }
        }
        // No cores are available here; null is the fallback.
        return null;
    }

    @Override
    public LaunchInfo getLaunchInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048596, this);
            if (result != null) {
                return (LaunchInfo) result.objValue;
            }
        }
        return null;
    }

    @Override
    public int getIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048598, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // -1 comes back as the index when no interceptor answers, so callers that use it as a
        // position must check for it.
        return -1;
    }

    @Override
    public ActivityListener getListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return (ActivityListener) result.objValue;
            }
        }
        return null;
    }
}
