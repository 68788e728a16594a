/*
 * Abstract source of HttpRequester instances. A subclass such as UrlConnectionProvider decides
 * which requester implementation getRequester hands out.
 */
package valmenex.http;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class HttpClientProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HttpClientProvider() {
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
     * Subclasses return the requester that callers use for request. The shown subclass builds a
     * new one on each call unless a Titan interceptor supplies one.
     */
    public abstract HttpRequester getRequester();
}
