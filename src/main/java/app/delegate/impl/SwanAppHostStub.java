/*
 * Implements AppRuntime as a shell over the static $ic interceptor: each of its twelve methods
 * passes its arguments under its own id and either returns the interceptor's value or, for the
 * four void methods, ignores it. Without an interceptor getLongOption returns 0, the object
 * getters return null, and intents, listeners, options and release requests have no effect. The
 * invoke variant follows the argument types, such as invokeLJ for a String and a long and invokeLZ
 * for a String and a boolean.
 */
package app.delegate.impl;

import android.content.Intent;
import android.view.View;

import com.baidu.swan.apps.extcore.model.ExtensionCore;
import com.baidu.swan.apps.swancore.model.SwanCoreVersion;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.AppRuntime;
import app.frame.ActivityListener;
import app.frame.AdResult;
import app.page.fragment.PageContext;
import app.pms.download.subtask.ExceptionResult;
import app.platform.base.report.ReportEvent;
import app.platform.mini.core.util.function.ValueCallback;
import app.platform.mini.core.lifecycle.stats.SwanLifecycle;

public class SwanAppHostStub implements AppRuntime {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public int getLongOption(String key, long value) {
        InterceptResult invokeLJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLJ = interceptable.invokeLJ(1048576, this, key, value)) != null) {
            // The answer is read from intValue even though the input is a long, so only int-sized
            // results can come back through this method.
            return invokeLJ.intValue;
        }
        return 0;
    }

    @Override
    public View createView(PageContext context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, context)) != null) {
            return (View) invokeL.objValue;
        }
        return null;
    }

    @Override
    public ExceptionResult createLoader(ValueCallback<Exception> callback) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, callback)) != null) {
            // The stub never calls the callback itself, so an error path that relies on it hears
            // nothing unless the interceptor acts on it.
            return (ExceptionResult) invokeL.objValue;
        }
        return null;
    }

    @Override
    public AdResult createExtension(ActivityListener listener, String name) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048579, this, listener, name)) != null) {
            // Listener and name go together through invokeLL; a value that is not an AdResult
            // fails at this cast with a ClassCastException.
            return (AdResult) invokeLL.objValue;
        }
        return null;
    }

    @Override
    public void dispatchIntent(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, intent) == null) {
            return;
        }
    }

    @Override
    public void attachListener(ReportEvent listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, listener) == null) {
            return;
        }
    }

    @Override
    public void setOption(String option, boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048582, this, option, enabled) == null) {
            return;
        }
    }

    @Override
    public SwanCoreVersion getCoreVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (SwanCoreVersion) invokeV.objValue;
        }
        return null;
    }

    @Override
    public ExtensionCore getExtensionCore() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return (ExtensionCore) invokeV.objValue;
        }
        return null;
    }

    @Override
    public String getProcessName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    @Override
    public SwanLifecycle getStatsConfig() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048586, this)) != null) {
            return (SwanLifecycle) invokeV.objValue;
        }
        return null;
    }

    @Override
    public void release() {
        Interceptable interceptable = $ic;
        // Nothing is freed locally; a null and a non-null result from invokeV both simply end the
        // call.
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            return;
        }
    }

    public SwanAppHostStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            // Only with the lowest flag bit set does the interceptor get this instance as thisArg
            // and run its init body.
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
