/*
 * Turns an HttpRequest into a builder from an HttpManager by switching on its method string, and
 * attaches the request body only on the branches that break out of the switch. The constructor and
 * each method first offer the call to the static $ic interceptor.
 */
package dorrario.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.net.request.BodyBuilder;
import app.net.request.RequestBuilder;

import okhttp3.RequestBody;

/**
 * Maps an HttpRequest to a builder from HttpManager, chosen by the exact method string.
 */
public class RequestCallFactory {
    /**
     * Never assigned in this class; while it stays null, every method below runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RequestCallFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor also runs the constructor body with this
            // as thisArg, and the return skips the rest.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // Picks the builder for the request's HTTP method; only body-capable methods get the body attached
    @NonNull
    public static RequestBuilder buildCall(@NonNull HttpRequest request, @Nullable HttpManager httpManager) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult stands in for the whole method; a null one falls through to
        // the code below.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, null, request, httpManager)) != null) {
            return (RequestBuilder) invokeLL.objValue;
        }
        // A null manager falls back to the shared HttpManager.getInstance().
        if (httpManager == null) {
            httpManager = HttpManager.getInstance();
        }
        BodyBuilder builder;
        // Matching is exact and case-sensitive, so "get" lands in default; a null method string
        // makes this switch throw NullPointerException.
        switch (request.method) {
            case "GET":
                // GET and HEAD return at once, so a body on the request is never attached to them.
                return httpManager.newRequestBuilder();
            case "HEAD":
                return httpManager.newCallBuilder();
            case "OPTIONS":
                builder = httpManager.newUploadFactory();
                break;
            case "POST":
                builder = httpManager.newRetryBuilder();
                break;
            case "PUT":
                builder = httpManager.newSslBuilder();
                break;
            case "DELETE":
                builder = httpManager.newAuthBuilder();
                break;
            case "TRACE":
                builder = httpManager.newCacheFactory();
                break;
            case "CONNECT":
                builder = httpManager.newCallFactory();
                break;
            default:
                // Unknown methods such as "PATCH" get the same builder as GET, also without a
                // body.
                return httpManager.newRequestBuilder();
        }
        RequestBody body = request.body;
        // Reached only from the six break cases; a null body leaves the builder as the factory
        // made it.
        if (body != null) {
            builder.setBody(body);
        }
        return builder;
    }

    public static RequestBuilder buildCallDefault(@NonNull HttpRequest request) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, request)) != null) {
            return (RequestBuilder) invokeL.objValue;
        }
        // Passing null makes buildCall use HttpManager.getInstance().
        return buildCall(request, null);
    }
}
