/*
 * Reports each ApiException from an RxJava stream to AccountApi.notifyUploadError together with
 * the stored ResultCallback. The constructor and accept both defer to the static interceptor when
 * one is present.
 */
package app.account2;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class GeneralErrorConsumer
implements Consumer<Object> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Callback that notifyUploadError receives; assigned only when the constructor runs its own
     * body.
     */
    public AuthRequestManager.ResultCallback callback;

    public GeneralErrorConsumer(AuthRequestManager.ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{resultCallback};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag set by invokeUnInit hands the whole body, with this instance, to
            // invokeInitBody and returns early.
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
        // A non-null result from invokeL skips the upload-error report, and the cast throws
        // ClassCastException for any value that is not an ApiException.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            AuthRequestManager.AccountApi.notifyUploadError(this.callback, (ApiException) value);
        }
    }
}
