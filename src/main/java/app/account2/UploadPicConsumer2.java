/*
 * Passes each UploadPicV1 emission from an RxJava stream to AccountApi.onUploadSuccess together
 * with the ResultCallback captured at construction. The static interceptor can replace the
 * constructor body or accept.
 */
package app.account2;

import com.baidu.kc.network.UploadPicV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class UploadPicConsumer2
implements Consumer<Object> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives the upload outcome through onUploadSuccess; null if bit 1 of the init flag
     * redirected the constructor.
     */
    public AuthRequestManager.ResultCallback callback;

    public UploadPicConsumer2(AuthRequestManager.ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{resultCallback};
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
        // The emission is cast to UploadPicV1, so a value of another type throws
        // ClassCastException before onUploadSuccess runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            AuthRequestManager.AccountApi.onUploadSuccess(this.callback, (UploadPicV1) value);
        }
    }
}
