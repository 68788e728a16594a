/*
 * Turns an RxJava error Consumer into a call on a SplashAdManager: each value it accepts is cast
 * to ApiException and passed to that manager's onFetchFailed. The constructor and accept both let
 * the static $ic hook act first. Without a hook, the constructor keeps the manager reference and
 * accept forwards each error to it.
 */
package app.splash;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashErrorCallback implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SplashAdManager handler;

    public SplashErrorCallback(SplashAdManager onCommonErrorHandler) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = onCommonErrorHandler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 0 of the flag is set, the patch handles construction, and the return skips
            // storing the manager, leaving handler null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = onCommonErrorHandler;
    }

    @Override 
    public final void accept(Object obj) throws Throwable {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // This is an instance call, so a null handler throws NullPointerException here, and a
            // value that is not an ApiException fails the cast.
            this.handler.onFetchFailed((ApiException) obj);
        }
    }
}
