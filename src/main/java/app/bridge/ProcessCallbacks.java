/*
 * Implements ActionListener with a reset callback and a key-selection callback. Both forward to
 * the Interceptable in $ic, onReset with no arguments through invokeV and onSelect with its key
 * through invokeL, and neither does anything when $ic is null.
 */
package app.bridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.ActionListener;

public class ProcessCallbacks implements ActionListener {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ProcessCallbacks() {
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
    public void onReset() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public void onSelect(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The key is passed on unchecked, so a null or empty key reaches the interceptor as
            // is.
            interceptable.invokeL(1048577, this, key);
        }
    }

}
