/*
 * Abstract base for scheme handlers that wrap a dispatcher of type DispatcherT, which must be a
 * SchemeHandler. Subclasses implement dispatch, which takes a context, a request and a callback
 * and reports whether the request was handled, and getSchemeName. The constructor stores the
 * dispatcher unless an installed interceptor takes over construction.
 */
package app.route;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 基础调度器
 *
 * @param <DispatcherT> 调度器类型
 */
public abstract class BaseSchemeHandler<DispatcherT extends SchemeHandler> {

    public static final String TAG = "l";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set only on the constructor's normal path. It stays null when the interceptor handles
     * construction or when a null dispatcher is passed in.
     */
    public DispatcherT dispatcher;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // This static block has no default work of its own. It only installs the interceptor
            // and, if bit 1 of the result's flags is set, runs the post-initialization.
            InterceptResult result = interceptable.invokeClinit(-207127468, "Lg/c/b0/g0/l;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-207127468, "Lg/c/b0/g0/l;");
                }
            }
        }
    }

    public BaseSchemeHandler(DispatcherT schemeDispatcher) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = schemeDispatcher;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.dispatcher = schemeDispatcher;
    }

    public abstract boolean dispatch(Context context, RouteRequest request, SchemeCallback callback);

    public abstract String getSchemeName();
}
