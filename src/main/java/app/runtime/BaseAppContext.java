/*
 * Abstract ContextWrapper whose base context is the app-wide context from AppContextHolder, unless
 * an installed interceptor takes over construction and supplies its own base context.
 */
package app.runtime;

import android.content.Context;
import android.content.ContextWrapper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.route.AppContextHolder;

public abstract class BaseAppContext extends ContextWrapper implements SwanAppRuntime {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseAppContext() {
        // Java requires the super call to come first, so the interceptor check runs in a static
        // helper and its result goes to the private constructor.
        this(interceptInit());
    }

    private BaseAppContext(InitContext context) {
        // A non-null context means the interceptor took over, and its first call argument becomes
        // the base.
        super(context != null ? (Context) context.callArgs[0] : AppContextHolder.getAppContext());
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    /**
     * 构造前的拦截；仅当拦截器接管构造时返回其上下文
     */
    private static InitContext interceptInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }
}
