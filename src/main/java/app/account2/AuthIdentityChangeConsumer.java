/*
 * Routes an AuthIdentityChangeV1 result emitted by an RxJava stream to
 * AccountApi.onIdentityChangeSuccess, paired with the ResultCallback captured when the consumer
 * was built. The static interceptor may replace either the constructor body or accept.
 */
package app.account2;

import com.baidu.kc.network.AuthIdentityChangeV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class AuthIdentityChangeConsumer
implements Consumer<Object> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthRequestManager.ResultCallback callback;

    public AuthIdentityChangeConsumer(AuthRequestManager.ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{resultCallback};
            // invokeUnInit gets only the arguments. thisArg is filled in only when bit 1 of the
            // flag redirects the body, which then returns without assigning callback.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        Interceptable interceptable = $ic;
        // Each emission is cast to AuthIdentityChangeV1, so a value of another type throws
        // ClassCastException from accept.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            AuthRequestManager.AccountApi.onIdentityChangeSuccess(this.callback, (AuthIdentityChangeV1) value);
        }
    }
}
