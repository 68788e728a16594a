/*
 * Base contract for handling an HTTP response. parseResponse turns the Response and status into a
 * T, onSuccess takes a T with a status, and onFailure takes an exception.
 */
package net.sydalor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Response;

public abstract class ResponseCallback<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResponseCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * It may throw any Exception, so parse failures are reported as exceptions rather than as a
     * special return value.
     */
    public abstract T parseResponse(Response response, int status) throws Exception;

    public abstract void onSuccess(T result, int status);

    public abstract void onFailure(Exception e);
}
