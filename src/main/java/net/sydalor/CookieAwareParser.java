/*
 * Splits response handling into two steps that subclasses supply. First the Set-Cookie header
 * values go to saveCookies, then parseBody builds the result from the same response and status.
 */
package net.sydalor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import okhttp3.Response;

public abstract class CookieAwareParser<T> extends ResponseCallback<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CookieAwareParser() {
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
    @SuppressWarnings("unchecked")
    public T parseResponse(Response response, int status) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048576, this, response, status);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Cookies are saved before the body is parsed, so an exception from saveCookies stops
        // parseBody from running. Response.headers returns an empty list, not null, when there is
        // no Set-Cookie header.
        saveCookies(response.headers("Set-Cookie"));
        return parseBody(response, status);
    }

    public abstract void saveCookies(List<String> list) throws Exception;

    public abstract T parseBody(Response response, int status) throws Exception;
}
