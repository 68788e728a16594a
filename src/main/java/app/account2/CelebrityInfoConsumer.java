/*
 * Hands a CelebrityInfoV2 emission from an RxJava stream to the onCelebrityInfo method of a given
 * AccountApi instance, along with the stored ResultCallback. Unlike the consumers that call static
 * AccountApi methods, it keeps the AccountApi itself as a field. Both fields are set only when the
 * interceptor does not take over the constructor.
 */
package app.account2;

import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class CelebrityInfoConsumer
implements Consumer<Object> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthRequestManager.ResultCallback callback;
    /**
     * Receiver for onCelebrityInfo, stored before the callback. Neither field is set when bit 1 of
     * the init flag redirects the body.
     */
    public AuthRequestManager.AccountApi handlers;

    public CelebrityInfoConsumer(AuthRequestManager.AccountApi accountApi, AuthRequestManager.ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{accountApi, resultCallback};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.handlers = accountApi;
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // The cast to CelebrityInfoV2 happens before the call, so a value of another type
            // throws ClassCastException.
            this.handlers.onCelebrityInfo(this.callback, (CelebrityInfoV2) value);
        }
    }
}
