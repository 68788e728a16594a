/*
 * Implements AuthRequestManager.ResultCallback by forwarding every result, unchanged and untyped,
 * to the static AuthPromiseFragment.onLemmaLoaded together with the fragment captured at
 * construction. The static interceptor can take over the constructor body or onResult.
 */
package app.account2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ForwardingResultConsumer
implements AuthRequestManager.ResultCallback {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed as the first argument to onLemmaLoaded; left null when bit 1 of the init flag
     * redirects the constructor.
     */
    public AuthPromiseFragment controller;

    public ForwardingResultConsumer(AuthPromiseFragment authPromiseFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{authPromiseFragment};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.controller = authPromiseFragment;
    }

    @Override
    public final void onResult(Object result) {
        Interceptable interceptable = $ic;
        // No cast is applied here, so any object, null included, reaches onLemmaLoaded unless
        // invokeL returns non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            AuthPromiseFragment.onLemmaLoaded(this.controller, result);
        }
    }
}
