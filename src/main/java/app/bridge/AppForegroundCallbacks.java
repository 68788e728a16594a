/*
 * Implements ForegroundListener with two transition callbacks that keep no state: each passes the
 * Activity to the Interceptable in $ic under its own constant, and when $ic is null a foreground
 * or background switch is ignored. The constructor delegates only when invokeUnInit sets bit 1 of
 * the flag.
 */
package app.bridge;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.ForegroundListener;

public class AppForegroundCallbacks implements ForegroundListener {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AppForegroundCallbacks() {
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
    public void onBackgroundToForeground(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, activity);
        }
    }

    @Override
    public void onForegroundToBackground(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Any InterceptResult returned here is dropped, because the callback has no value to
            // give back.
            interceptable.invokeL(1048577, this, activity);
        }
    }

}
