/*
 * Base class for the HTTP requesters. It implements HttpRequester without defining request, and
 * holds the constants that subclasses such as UrlConnectionRequester use for timeouts, the JSON
 * content type and the character set.
 */
package valmenex.http;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AbstractHttpClient implements HttpRequester {
    public static Interceptable $ic;

    public static final boolean DEBUG = false;

    public static final String CUID_KEY = "AxeC3";

    /**
     * 15 * 1000 = 15000 milliseconds, or 15 seconds. The requester uses this value for both its
     * connect timeout and its read timeout.
     */
    public static final int TIMEOUT_MS = 15 * 1000;

    public static final String CONTENT_TYPE_JSON = "application/json";

    public static final String ENCODING = "utf-8";

    public transient FieldHolder $fh;

    public AbstractHttpClient() {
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
}
