/*
 * Adapts an RxJava error Consumer to a WealthHandler: each value it accepts is cast to
 * ApiException and passed, with the stored handler, to the static WealthHandler.onWealthError. The
 * constructor and accept both consult the static $ic hook first. With no hook installed, the
 * constructor keeps the handler and accept forwards every error.
 */
package app.splash;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class WealthErrorCallback implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WealthHandler handler;

    public WealthErrorCallback(WealthHandler wealthHandler) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = wealthHandler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of the flag is set, the patch handles construction, and the early return
            // leaves handler unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = wealthHandler;
    }

    @Override 
    public final void accept(Object obj) {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A value that is not an ApiException fails this cast with ClassCastException, and a
            // null value is forwarded as null.
            WealthHandler.onWealthError(this.handler, (ApiException) obj);
        }
    }
}
