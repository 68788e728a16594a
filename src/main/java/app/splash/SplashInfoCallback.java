/*
 * Routes RxJava success values to a SplashAdManager: each value it accepts is cast to SplashInfoV1
 * and passed, along with the SplashAD captured at construction, to the manager's onSplashInfo. The
 * constructor and accept both consult the static $ic hook first. With no hook, both references are
 * stored and reused on every call.
 */
package app.splash;

import com.baidu.baike.activity.SplashAD;
import com.baidu.kc.network.SplashInfoV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashInfoCallback implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SplashAdManager handler;
    public SplashAD splashAd;

    public SplashInfoCallback(SplashAdManager onSplashInfoHandler, SplashAD splashAD) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The argument array follows the parameter order: index 0 holds the manager and index
            // 1 the SplashAD.
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = onSplashInfoHandler;
            os[1] = splashAD;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of the flag is set, the patched constructor body runs, and the early
            // return leaves both handler and splashAd unassigned.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = onSplashInfoHandler;
        this.splashAd = splashAD;
    }

    @Override 
    public final void accept(Object obj) throws Throwable {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The same splashAd is sent with every value, and a null handler throws
            // NullPointerException because onSplashInfo is called on it.
            this.handler.onSplashInfo(this.splashAd, (SplashInfoV1) obj);
        }
    }
}
