/*
 * Converts a system android.webkit.WebResourceResponse into a Baidu webkit WebResourceResponse,
 * exposed as a Kotlin Function1. invoke casts its argument and delegates to convertResponse.
 * convertResponse builds a new response from the mime type, encoding, status code, reason phrase,
 * headers and data stream of the input. A null input returns null, so whoever calls the function
 * must accept a null result.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.WebResourceResponse;

import kotlin.jvm.functions.Function1;

public class WebViewManager$ResourceInterceptor$ResponseInterceptor implements Function1 {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.ResourceInterceptor resourceInterceptor;

    public WebViewManager$ResourceInterceptor$ResponseInterceptor(WebViewManager.ResourceInterceptor resourceInterceptor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = resourceInterceptor;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, the interceptor builds the object and resourceInterceptor is left
            // null; the conversion itself never reads that field.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.resourceInterceptor = resourceInterceptor;
    }

    @Override
    public Object invoke(Object response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // In these value-returning methods, a non-null InterceptResult supplies the return
            // value itself through objValue, and the normal body is skipped.
            InterceptResult result = interceptable.invokeL(1048577, this, response);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument of another type throws a ClassCastException. A null argument passes the cast
        // and is handled by the null check in convertResponse.
        return convertResponse((android.webkit.WebResourceResponse) response);
    }

    // Converts a system WebView response into the Baidu webkit response type
    public WebResourceResponse convertResponse(android.webkit.WebResourceResponse response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, response);
            if (result != null) {
                return (WebResourceResponse) result.objValue;
            }
        }
        // A null response maps to null rather than to an empty response, so nothing is built.
        if (response == null) {
            return null;
        }

        // The first argument is the constant false. The other six are read from the system
        // response one to one: a response with status 404 and reason Not Found keeps both values,
        // and its headers map and data stream are handed over as they are.
        return new WebResourceResponse(false,
                response.getMimeType(),
                response.getEncoding(),
                response.getStatusCode(),
                response.getReasonPhrase(),
                response.getResponseHeaders(),
                response.getData());
    }
}
