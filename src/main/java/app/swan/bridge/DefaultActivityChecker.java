/*
 * Default ActivityChecker in which every check first offers the call to the static Titan
 * interceptor $ic and otherwise falls back to a fixed answer. The three synchronous checks answer
 * false, while checkAsync reports true through its callback. While $ic is null nothing is
 * intercepted and these fixed answers always apply. ActivityChecker.DEFAULT holds one instance of
 * this class.
 */
package app.swan.bridge;

import android.app.Activity;
import android.content.Context;

import app.home.launch.callback.ResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultActivityChecker implements ActivityChecker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultActivityChecker() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public boolean isSupported(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null intercept result supplies the answer. A null result means the interceptor
            // declined, and the default false below applies; the same pattern holds for the other
            // two checks.
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, activity);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean isSupportedInContext(Context mContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, mContext);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean isEnabled(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, activity);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void checkAsync(Activity activity, ResultCallback<Boolean> result) {
        Interceptable interceptable = $ic;
        // Here a non-null result means the interceptor handled the call, so the callback is left
        // to it and is not called again below.
        if (interceptable != null && interceptable.invokeLL(1048576, this, activity, result) != null) {
            return;
        }
        // Without interception the async check always succeeds, unlike the synchronous checks. The
        // result callback must be non-null or this line throws.
        result.onResult(true);
    }
}
