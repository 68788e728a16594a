/*
 * Produces the whole response body as a String for the result, and leaves onSuccess and onFailure
 * to subclasses.
 */
package net.sydalor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringResponseParser extends ResponseCallback<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringResponseParser() {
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

    @Override
    public String parseResponse(Response response, int status) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result supplies the string, and the body is not read.
            InterceptResult result = interceptable.invokeLI(1048577, this, response, status);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        ResponseBody body = response.body();
        // A response without a body fails with an IOException that carries the status, such as
        // "not get response body, status is 404".
        if (body == null) {
            throw new IOException("not get response body, status is " + status);
        }

        // string() decodes using the Content-Type charset, or UTF-8 when none is given. It reads
        // the whole body into memory and closes it.
        return body.string();
    }
}
