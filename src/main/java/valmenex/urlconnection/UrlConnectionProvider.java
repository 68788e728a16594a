/*
 * Supplies UrlConnectionRequester objects to code that works through the HttpClientProvider
 * abstraction. getRequester first offers the call to the Titan interceptor, if one is installed,
 * and returns the interceptor's object when it gives a result. Otherwise it builds a new
 * requester.
 */
package valmenex.urlconnection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import valmenex.http.HttpClientProvider;
import valmenex.http.HttpRequester;

public class UrlConnectionProvider extends HttpClientProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UrlConnectionProvider() {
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
    public HttpRequester getRequester() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (HttpRequester) result.objValue;
            }
        }
        // Each call without an interceptor result gets a new instance. The requester keeps no
        // request data in fields, because all of it lives in request's local variables.
        return new UrlConnectionRequester();
    }
}
