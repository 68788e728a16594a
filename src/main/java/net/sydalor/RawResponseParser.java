/*
 * Returns the OkHttp Response itself as the parse result, so onSuccess receives the unread
 * response with its headers and body.
 */
package net.sydalor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Response;

public abstract class RawResponseParser extends ResponseCallback<Response> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RawResponseParser() {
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
    public Response parseResponse(Response response, int status) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the response as the returned value.
            InterceptResult result = interceptable.invokeLI(1048577, this, response, status);
            if (result != null) {
                return (Response) result.objValue;
            }
        }
        // Nothing is read or closed here, so the body stays open for whoever receives this
        // response.
        return response;
    }
}
