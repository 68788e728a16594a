/*
 * Passes each ErrorCode emitted to this androidx lifecycle Observer on to
 * UserFragment.applyLoadResult, with the fragment captured at construction. A Titan patch in $ic
 * can handle the constructor or onChanged first.
 */
package app.user.home;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.ErrorCode;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ErrorCodeObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserFragment fragment;

    public ErrorCodeObserver(UserFragment fragment) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The single constructor argument is packed into a one-element array so the patch can
            // read it before this object is set up.
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object v) {
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The raw Observer type delivers an Object. Any non-null value that is not an
            // ErrorCode throws ClassCastException here, while null passes through unchanged.
            UserFragment.applyLoadResult(fragment, (ErrorCode) v);
        }
    }
}
